/*
 * Sends a delete request for one message of the current conversation, then dismisses the dialog if
 * there is one.
 */
package com.quavano.im.chat.detail

import android.app.Dialog
import android.view.View
import com.quavano.model.im.req.ImChatDeleteReq

class DeleteMessageAction(
    private val activity: ChatActivity,
    private val msgId: String,
) : (Dialog?, View?) -> Unit {
    override fun invoke(dialog: Dialog?, view: View?) {
        activity.viewModel.deleteMessage(ImChatDeleteReq(activity.conversationId, null, listOf(msgId)))
        dialog?.dismiss()
    }
}
