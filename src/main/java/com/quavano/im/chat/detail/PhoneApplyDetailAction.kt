/*
 * Sends a phone apply request using the user id from a friend detail response fixed at
 * construction. The conversation id and scene are read from the activity only when the action
 * runs.
 */
package com.quavano.im.chat.detail

import com.quavano.model.im.req.ImPhoneApplyReq
import com.quavano.model.im.resp.ImChatFriendDetailResp
import com.quavano.view.kotlinextension.longOrZero

internal class PhoneApplyDetailAction(
    private val activity: ChatActivity,
    private val resp: ImChatFriendDetailResp
) : () -> Unit {
    override fun invoke() {
        // A null conversation id is sent as an empty string.
        activity.viewModel.phoneApply(
            ImPhoneApplyReq(
                resp.imUserId.longOrZero,
                activity.conversationId.orEmpty(),
                activity.phoneApplyScene
            )
        )
    }
}
