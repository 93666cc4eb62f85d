/*
 * On a resend tap, shows the group resend dialog in the holder's context with a
 * ResendConfirmAction, which marks the message sent only if the user confirms.
 */
package com.quavano.im.chat.detail

import com.drake.brv.BindingAdapter
import com.quavano.im.chat.view.ChatSendingView
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.model.im.resp.ImChatMsgModel
import app.chat.notify.GroupDialogs

class ResendClickListener(
    private val holder: BindingAdapter.BindingViewHolder,
    private val vm: ImViewModel,
    private val model: ImChatMsgModel,
) : ChatSendingView.OnReSendClickListener {
    override fun onReSend() {
        GroupDialogs.createResendDialog(
            holder.context,
            ResendConfirmAction(vm, model)
        ).show()
    }
}
