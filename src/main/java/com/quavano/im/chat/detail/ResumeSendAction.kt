/*
 * Asks the activity's view model to send a resume for the current conversation, using an empty
 * string when the conversation id is null.
 */
package com.quavano.im.chat.detail

import com.quavano.model.im.req.SendResumeReq

internal class ResumeSendAction(
    private val activity: ChatActivity
) : () -> Unit {
    override fun invoke() {
        activity.viewModel.sendResume(SendResumeReq(activity.conversationId.orEmpty()))
    }
}
