/*
 * Sends one group-avatar update request for each saved file in the upload result, waiting 50 ms
 * before each request.
 */
package com.quavano.im.contacts.ui.activity

import com.quavano.model.im.req.ImGroupAvatarReq
import com.quavano.model.im.resp.ImOssSaveFileResp
import com.quavano.module.manager.WygUserManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.onEach

internal suspend fun saveGroupAvatars(
    avatarUrl: Triple<String, ImOssSaveFileResp?, String>?,
    activity: GroupInfoActivity,
) {
    // A null Triple, a null second element or a null resps list ends the call without sending any
    // request.
    avatarUrl?.second?.resps?.asFlow()
        ?.onEach { delay(50) }
        ?.collect {
            activity.groupInfoViewModel.updateGroupAvatar(
                ImGroupAvatarReq(
                    activity.groupId,
                    it.fileId,
                    WygUserManager.instanceLazy.getImUserId(),
                )
            )
        }
}
