/*
 * When the confirmation flag is true, asks the group info view model to change the type of the
 * activity's group on behalf of the current IM user.
 */
package com.quavano.im.contacts.ui.activity

import com.quavano.model.contact.entity.req.ChangeTypeReq
import com.quavano.module.manager.WygUserManager

internal class ChangeTypeAction(
    private val activity: GroupInfoActivity,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            val imUserId = WygUserManager.instanceLazy.getImUserId()
            activity.groupInfoViewModel.changeType(ChangeTypeReq(activity.groupId, imUserId))
        }
    }
}
