/*
 * Sends a phone apply request through the activity's view model, built from the target id,
 * conversation id and phone apply scene as they stand when invoked.
 */
package com.quavano.im.chat.detail

import com.quavano.model.im.req.ImPhoneApplyReq
import com.quavano.view.kotlinextension.longOrZero

internal class PhoneApplyAction(
    private val activity: ChatActivity
) : () -> Unit {
    override fun invoke() {
        // toLongOrNull gives null for a missing or non-numeric target id before longOrZero is
        // applied, and a null conversation id is sent as an empty string.
        activity.viewModel.phoneApply(
            ImPhoneApplyReq(
                activity.targetId?.toLongOrNull().longOrZero,
                activity.conversationId.orEmpty(),
                activity.phoneApplyScene
            )
        )
    }
}
