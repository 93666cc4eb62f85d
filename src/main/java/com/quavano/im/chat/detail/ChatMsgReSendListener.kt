/*
 * Opens the resend confirmation dialog when the resend control of the sending view is clicked, and
 * sends the dialog's answer to a ChatMsgReSendCallback built from the same view model and message.
 */
package com.quavano.im.chat.detail

import com.drake.brv.BindingAdapter
import com.quavano.im.chat.view.ChatSendingView
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.model.im.resp.ImChatMsgModel
import app.chat.notify.GroupDialogs

class ChatMsgReSendListener(
    private val holder: BindingAdapter.BindingViewHolder,
    private val vm: ImViewModel,
    private val model: ImChatMsgModel
) : ChatSendingView.OnReSendClickListener {
    override fun onReSend() {
        GroupDialogs.createResendDialog(holder.context, ChatMsgReSendCallback(vm, model)).show()
    }
}
