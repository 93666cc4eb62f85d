package com.quavano.im.chat.detail

import com.quavano.model.im.req.ImPhoneApplyReq
import com.quavano.view.kotlinextension.longOrZero

internal class PhoneApplyAction(
    private val activity: ChatActivity
) : () -> Unit {
    override fun invoke() {
        // Applies for the phone of the activity's current target user, not a fixed profile.
        ChatActivity.getViewModel(activity).applyPhone(
            ImPhoneApplyReq(
                ChatActivity.getTargetImUserId(activity).longOrZero,
                ChatActivity.getConversationId(activity).orEmpty(),
                ChatActivity.getPhoneApplyScene(activity)
            )
        )
    }
}
