/*
 * Handles a tap on a text emoji item by passing its name, with no image, to the input view's
 * emojiAction callback as a TEXT emoji.
 */
package com.quavano.im.chat.view

import com.drake.brv.BindingAdapter
import com.quavano.model.im.model.EmojiType
import com.quavano.model.im.resp.EmojiImageResp
import com.quavano.model.im.resp.EmojiResp

/**
 * 文字表情项的点击逻辑。
 */
internal class EmojiTextClickHandler(private val chatInputMoreView: ChatInputMoreView) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val model = holder.getModel<EmojiResp>()
        val emojiKey = model.name ?: ""
        val emojiPair: Pair<String, EmojiImageResp?> = emojiKey to null
        // Nothing happens when emojiAction is null, and a null name is sent as an empty key.
        chatInputMoreView.emojiAction?.invoke(EmojiType.TEXT, emojiPair)
    }
}
