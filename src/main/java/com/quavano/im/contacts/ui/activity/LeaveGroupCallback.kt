/*
 * Acts on the answer to a confirmation prompt: on a positive answer it asks the manager view model
 * to remove the current IM user from the activity's group.
 */
package com.quavano.im.contacts.ui.activity

import com.quavano.model.im.req.ImLeaveGroupReq
import com.quavano.module.manager.WygUserManager

internal class LeaveGroupCallback(private val activity: GroupInfoActivity) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            activity.imManagerViewModel.memberLeaveGroup(
                ImLeaveGroupReq(
                    activity.groupId,
                    WygUserManager.getInstanceLazy().imUserId
                )
            )
        }
    }
}
