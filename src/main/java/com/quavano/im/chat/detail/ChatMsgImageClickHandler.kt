/*
 * Turns a two-argument image click into a call to the five-argument image callback, adding the
 * bound message's id.
 */
package com.quavano.im.chat.detail

import com.quavano.model.im.resp.ImChatMsgModel

internal class ChatMsgImageClickHandler(
    private val onImageClick: (String, String, Int, Int, Int) -> Unit,
    private val model: ImChatMsgModel
) : (String, Int) -> Unit {
    override fun invoke(url: String, index: Int) {
        // Both middle integer arguments are always passed as zero.
        onImageClick.invoke(url, model.id.orEmpty(), 0, 0, index)
    }
}
