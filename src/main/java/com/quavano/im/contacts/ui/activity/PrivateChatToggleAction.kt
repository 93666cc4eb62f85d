/*
 * When the confirmation flag is true, sends the PRIVATE_CHAT forbidden setting for the activity's
 * group through the group info view model.
 */
package com.quavano.im.contacts.ui.activity

import com.quavano.model.im.req.GroupForbiddenOptEnum
import com.quavano.model.im.req.ImGroupForbiddenSettingReq

internal class PrivateChatToggleAction(
    private val activity: GroupInfoActivity,
    private val isChecked: Boolean,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            activity.groupInfoViewModel.updateGroupForbiddenSetting(
                ImGroupForbiddenSettingReq(
                    GroupForbiddenOptEnum.PRIVATE_CHAT.name,
                    activity.groupId,
                    isChecked,
                ),
            )
        }
    }
}
