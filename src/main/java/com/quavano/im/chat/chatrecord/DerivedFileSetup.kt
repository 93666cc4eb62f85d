/*
 * Registers the image item layout for DerivedFile models on a BRV BindingAdapter, then binds each
 * such row by loading the model's fileUrl into its image view. The RecyclerView argument is not
 * used.
 */
package com.quavano.im.chat.chatrecord

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemImage2Binding
import com.quavano.model.im.resp.DerivedFile
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.roundToInt
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

internal object DerivedFileSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, rv: RecyclerView) {
        val resId = R.layout.im_item_image2
        // Interface types go into interfacePool and other classes into typePool. Both map the type
        // to the same layout id.
        if (Modifier.isInterface(DerivedFile::class.java.modifiers)) {
            setup.interfacePool.put(typeOf<DerivedFile>()) { resId }
        } else {
            setup.typePool.put(typeOf<DerivedFile>()) { resId }
        }
        setup.onBind {
            // The cast throws ClassCastException if the row's model is not a DerivedFile.
            val model = getModel<Any>() as DerivedFile
            // Creates the view binding on first use and caches it on the holder
            val binding = if (viewBinding == null) {
                (ImItemImage2Binding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, itemView) as ImItemImage2Binding).also { viewBinding = it }
            } else {
                viewBinding as ImItemImage2Binding
            }
            val imageView = binding.itemImage
            // The size, the circle option and a corner radius of 8.roundToInt with zero margin all
            // go onto the same load request.
            imageView.load(model.fileUrl) {
                setSize(48.roundToInt, 48.roundToInt)
                applyOptions(WygImageOptions.OPTION_CIRCLE_IMAGE)
                applyTransformation(RoundedCornersTransformation(8.roundToInt, 0))
            }
        }
    }
}
