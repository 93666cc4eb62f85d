/*
 * Binds one text emoji item by showing the drawable whose resource id is stored in the EmojiResp
 * model, using the resources of the owning ChatInputMoreView.
 */
package com.quavano.im.chat.view

import com.drake.brv.BindingAdapter
import com.quavano.im.databinding.ImItemEmojiTextBinding
import com.quavano.model.im.resp.EmojiResp

/**
 * 文字表情项的绑定逻辑。
 */
internal class EmojiTextBinder(private val chatInputMoreView: ChatInputMoreView) :
    (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val model = holder.getModel<EmojiResp>()
        // The view binding is created on the first bind and cached on the holder for reuse.
        val binding = if (holder.viewBinding == null) {
            ImItemEmojiTextBinding.bind(holder.itemView).also { holder.viewBinding = it }
        } else {
            holder.viewBinding as ImItemEmojiTextBinding
        }
        binding.emojiImage.setImageDrawable(chatInputMoreView.resources.getDrawable(model.resId))
    }
}
