/*
 * Binds one sticker-pack cover item: it loads the image from schemaMainUrl and gives the layout a
 * rounded white background only when select is true.
 */
package com.quavano.im.chat.view

import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemEmojiLogoImgBinding
import com.quavano.model.im.resp.SchemaEmojiResp
import com.quavano.module.imageloader.load
import com.quavano.view.kotlinextension.booleanOrFalse

/**
 * 表情包封面项的绑定逻辑，选中项显示背景。
 */
internal object EmojiLogoBinder : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<SchemaEmojiResp>()
        // The binding is created on the first bind, cached on the holder, and cast back when the
        // holder is reused.
        val binding = if (holder.viewBinding == null) {
            ImItemEmojiLogoImgBinding.bind(holder.itemView).also { holder.viewBinding = it }
        } else {
            holder.viewBinding as ImItemEmojiLogoImgBinding
        }
        binding.ivEmojiImgLogo.load(model.schemaMainUrl.orEmpty())
        if (model.select.booleanOrFalse) {
            binding.logoLayout.setBackgroundResource(R.drawable.im_bg_radius_white_4)
        } else {
            // The background must be cleared because a recycled view may still have the selected
            // background of an earlier item.
            binding.logoLayout.background = null
        }
    }
}
