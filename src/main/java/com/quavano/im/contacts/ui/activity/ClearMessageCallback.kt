/*
 * Acts on the answer to a confirmation prompt: on a positive answer it asks the manager view model
 * to clear the activity's group chat messages for the current IM user.
 */
package com.quavano.im.contacts.ui.activity

import com.quavano.model.im.req.ImChatClearMessageReq
import com.quavano.module.manager.WygUserManager

internal class ClearMessageCallback(private val activity: GroupInfoActivity) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            activity.imManagerViewModel.clearChatMsg(
                ImChatClearMessageReq(
                    null,
                    activity.groupId,
                    WygUserManager.getInstanceLazy().imUserId
                ))
        }
    }
}
