/*
 * Dialog result handler: on confirm it calls vm.setMsgSent with the message's group id and client
 * message id, and on decline it does nothing.
 */
package com.quavano.im.chat.detail

import com.quavano.im.chat.vm.ImViewModel
import com.quavano.model.im.resp.ImChatMsgModel

class ResendConfirmAction(
    private val vm: ImViewModel,
    private val model: ImChatMsgModel,
) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            vm.setMsgSent(model.groupId, model.clientMessageId)
        }
    }
}
