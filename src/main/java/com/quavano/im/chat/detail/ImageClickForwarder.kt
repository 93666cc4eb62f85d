/*
 * Adapts a two-argument image click (url, index) to the wider onImageClick callback, adding the
 * message id, with null passed as an empty string, and two fixed zeros.
 */
package com.quavano.im.chat.detail

import com.quavano.model.im.resp.ImChatMsgModel

class ImageClickForwarder(
    private val onImageClick: (String, String, Int, Int, Int) -> Unit,
    private val model: ImChatMsgModel,
) : (String, Int) -> Unit {
    override fun invoke(url: String, index: Int) {
        onImageClick(
            url,
            model.id.orEmpty(),
            0,
            0,
            index
        )
    }
}
