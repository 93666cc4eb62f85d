/*
 * Registers the image row for punch messages on a BindingAdapter whose models are plain image
 * strings. A fast click on the image opens the media browser with that row's string, and each bind
 * loads the same string into the row's image view. The object holds no state, so one instance can
 * serve every adapter.
 */
package com.quavano.im.chat.detail

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemPunchMsgImageBinding
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.view.kotlinextension.roundToInt
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * item_punch_msg_image + 圆角图片加载；无捕获，单例 object。
 */
object PunchImageItemSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, recyclerView: RecyclerView) {
        // Only String models map to this layout; any other model type on the same adapter needs
        // its own addType.
        adapter.addType<String>(R.layout.im_item_punch_msg_image)

        adapter.onFastClick(R.id.item_punch_msg_iv) {
            val item = adapter.getModel<String>(modelPosition)
            MediaBrowserLauncher.showGlideImage(context, item, true)
        }
        adapter.onBind {
            val punchBinding = getBinding<ImItemPunchMsgImageBinding>()
            val item = adapter.getModel<String>(modelPosition)
            // The circle option is applied first, then corner rounding with radius 4.roundToInt()
            // and zero margin.
            punchBinding.image.load(item){
                applyOptions(WygImageOptions.OPTION_CIRCLE_IMAGE)
                applyTransformation(RoundedCornersTransformation(4.roundToInt(), 0))
            }
        }
    }
}
