/*
 * Item-click handler for image emojis: it sends the view's emojiAction the IMAGE type plus a pair
 * of the emoji name (an empty string when null) and the full EmojiImageResp. Nothing happens when
 * emojiAction is unset.
 */
package com.quavano.im.chat.view

import com.drake.brv.BindingAdapter
import com.quavano.model.im.model.EmojiType
import com.quavano.model.im.resp.EmojiImageResp

/**
 * Description:
 *     表情点击事物
 *
 * */
class EmojiImageClick(private val chatView: ChatInputMoreView):Function2<BindingAdapter.BindingViewHolder,Int,Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val emojiImageResp:EmojiImageResp = holder.getModel()
        chatView.emojiAction?.invoke(EmojiType.IMAGE,Pair<String,EmojiImageResp>(emojiImageResp.emojiName.orEmpty(),emojiImageResp))
    }

}
