/*
 * Handles the confirm click on NewSearchCreateActivity: clicks pass the same ClickThrottle check
 * used by other listeners, then the current selection in CommonStatusManager is acted on according
 * to the activity's createType. COMMON mode opens a chat or starts an invite check, AT mode stores
 * the selection as users, and SELECT_SINGLE stores the first pick as an id pair. Analytics
 * tracking runs on every click, throttled or not.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import throttle.ClickThrottle
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.model.contact.entity.enum_.CreateType
import com.quavano.model.im.req.ImSelectListReq
import com.quavano.model.im.resp.ChatType
import app.routes.ImRoutes

class SelectConfirmClickListener(
    val property: View,
    val debounceTime: Long,
    val target: NewSearchCreateActivity
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (property.hashCode() != ClickThrottle.lastHash) {
            ClickThrottle.lastHash = property.hashCode()
            ClickThrottle.lastTime = System.currentTimeMillis()
            confirmSelection()
        } else {
            val currentTime = System.currentTimeMillis()
            // Ignored clicks leave lastTime unchanged, so the wait counts from the last accepted
            // click.
            if (currentTime - ClickThrottle.lastTime > debounceTime) {
                ClickThrottle.lastTime = currentTime
                confirmSelection()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun confirmSelection() {
        // A null createType matches no branch.
        when (target.createType) {
            CreateType.COMMON -> {
                // One selected user and no group id opens a one-to-one chat. Otherwise the loading
                // dialog shows and the ids go to inviteCheck.
                if (CommonStatusManager.instance.getSelectedCopy().size == 1 && target.imGroupId.isNullOrEmpty()) {
                    // The chat opens with the first entry's imUserId.
                    ImRoutes.ChatRoute.buildPostcard(
                        CommonStatusManager.instance.getSelectedCopy()[0].first.imUserId,
                        ChatType.CHAT.name, ""
                    ).navigation()
                } else {
                    target.showLoadingDialog(target)
                    // Nothing is sent when getImUserIds returns null.
                    CommonStatusManager.instance.getImUserIds()?.let { target.selectMemberViewModel.inviteCheck(target.imGroupId, it) }
                }
            }
            CreateType.AT -> {
                // The cast requires getSelectedCopy to return an ArrayList.
                CommonStatusManager.instance.setUsers(CommonStatusManager.instance.getSelectedCopy() as ArrayList<Triple<ImSelectListReq, Triple<String, String, String?>, String>>)
            }
            CreateType.SELECT_SINGLE -> {
                // Reads index 0, so this branch needs at least one selected entry; a null bpUserId
                // becomes an empty string.
                val selected = CommonStatusManager.instance.getSelectedCopy() as ArrayList<Triple<ImSelectListReq, Triple<String, String, String?>, String>>
                CommonStatusManager.instance.setUserPair(Pair(
                    selected[0].first.bpUserId ?: "",
                    selected[0].second.first
                ))
            }
            else -> {}
        }
    }
}
