/*
 * Receives the answer from the resend dialog. Only a confirmed answer asks the view model to mark
 * the message as sent, using its group id and client message id.
 */
package com.quavano.im.chat.detail

import com.quavano.im.chat.vm.ImViewModel
import com.quavano.model.im.resp.ImChatMsgModel

internal class ChatMsgReSendCallback(
    private val vm: ImViewModel,
    private val model: ImChatMsgModel
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            vm.setMsgSent(model.groupId, model.clientMessageId)
        }
    }
}
