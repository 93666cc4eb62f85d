/*
 * When the confirmation flag is true, sends a dissolve request for the activity's group through
 * the IM manager view model, carrying the current IM user id.
 */
package com.quavano.im.contacts.ui.activity

import com.quavano.model.im.req.ImGroupDissolveReq
import com.quavano.module.manager.WygUserManager

internal class DissolveGroupAction(
    private val activity: GroupInfoActivity,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            activity.imManagerViewModel.dissolveGroup(
                ImGroupDissolveReq(
                    activity.groupId,
                    WygUserManager.instanceLazy.getImUserId(),
                ),
            )
        }
    }
}
