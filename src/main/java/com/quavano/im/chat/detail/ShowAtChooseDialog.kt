package com.quavano.im.chat.detail

import app.ui.action.AtInfo
import com.quavano.im.chat.detail.at.ChatAtChooseDialogFragment
import com.quavano.model.im.resp.GroupType
import kotlinx.coroutines.delay

/**
 * Waits 200 ms first. The second argument is the group's isAtAll; the third is true only when groupType equals GroupType.OUTER.name,
 * and className serves as the fragment tag.
 */
suspend fun showAtChooseDialog(activity: ChatActivity, atInfo: AtInfo) {
    delay(200)
    ChatAtChooseDialogFragment(
        activity.targetId ?: "",
        activity.viewModel.groupDetailLive.value?.isAtAll ?: false,
        activity.viewModel.groupDetailLive.value?.groupType == GroupType.OUTER.name,
        AtUserSelected(activity, atInfo)
    ).show(
        activity.supportFragmentManager,
        activity.className
    )
}
