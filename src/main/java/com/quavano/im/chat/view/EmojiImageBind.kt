/*
 * Bind callback for image-emoji rows: it reuses or creates the holder's ImItemEmojiImgBinding,
 * loads emojiUrl into the image view with WygImageOptions.NONE and shows emojiName as the label.
 */
package com.quavano.im.chat.view

import android.view.View
import com.drake.brv.BindingAdapter
import com.quavano.im.databinding.ImItemEmojiImgBinding
import com.quavano.model.im.resp.EmojiImageResp
import com.quavano.module.imageloader.WygImageOptions
import com.quavano.module.imageloader.load

/**
 * As an object, one stateless instance serves every adapter, and all per-row state stays in the
 * holder.
 */
object EmojiImageBind : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val  emojiImageResp:EmojiImageResp = holder.getModel()

        // The binding is looked up reflectively only on a holder's first bind and is then cached
        // in viewBinding.
        val imItemEmojiImgBinding = if (holder.viewBinding == null) {
            // the binding's factory method is resolved by its name at runtime
            val viewBindingLocal = ImItemEmojiImgBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ImItemEmojiImgBinding
            holder.viewBinding = viewBindingLocal
            viewBindingLocal
        } else {
            holder.viewBinding as ImItemEmojiImgBinding
        }

        imItemEmojiImgBinding.itemEmojiImgIv.load(emojiImageResp.emojiUrl) { applyOptions(WygImageOptions.NONE) }
        imItemEmojiImgBinding.itemEmojiName.text = emojiImageResp.emojiName
    }
}
