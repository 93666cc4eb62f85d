/*
 * Confirms the members selected on the create-and-add screen according to the activity's
 * createType. Each click first passes the ClickThrottle singleton, whose lastHash and lastTime
 * DebounceClickListener also updates. performClick then reads CommonStatusManager's selections to
 * open a chat, add group members, or store a result back into CommonStatusManager.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.model.contact.entity.enum_.CreateType
import com.quavano.model.im.req.ImSelectListReq
import com.quavano.model.im.resp.ChatType
import app.routes.ImRoutes
import throttle.ClickThrottle

/**
 * 按创建类型处理已选成员的点击监听器
 */
class ConfirmClickListener(
    private val ownerView: View,
    private val interval: Long,
    private val activity: NewCreateAndAddActivity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val currentHash = ownerView.hashCode()
        val ct = ClickThrottle.instance
        
        // A click from a different owner view than the last recorded one always runs. The same
        // view runs only after more than interval ms: with interval 500 and the last run at 1000,
        // a click at 1400 is dropped and one at 1501 runs.
        if (currentHash != ct.lastHash) {
            ct.lastHash = ownerView.hashCode()
            ct.lastTime = System.currentTimeMillis()
            performClick()
        } else {
            val currentTime = System.currentTimeMillis()
            if ((currentTime - ct.lastTime) > interval) {
                ct.lastTime = System.currentTimeMillis()
                performClick()
            }
        }
        // Tracked even when the click was dropped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    private fun performClick() = with(activity) {
        when (createType) {
            CreateType.SEND -> {
                val size = CommonStatusManager.instance.selectedCopy.size
                // Two or more selections, or a known group id, go to the add-members branch.
                if (size == 1 && (imGroupId.isNullOrEmpty())) {
                    //只选了一人且没有群 id 时直接进入单聊
                    ImRoutes.ChatRoute.buildPostcard(CommonStatusManager.instance.selectedCopy[0].first.imUserId, ChatType.CHAT.name, "")
                        .navigation()
                } else {
                    showLoadingDialog(this@with)
                    CommonStatusManager.instance.imUserIds?.let { modelLive.addGroupMembers(imGroupId, it) }
                }
            }
            CreateType.INVITE_CO_ANNOUNCE -> {
                CommonStatusManager.instance.users = CommonStatusManager.instance.selectedCopy as ArrayList<Triple<ImSelectListReq, Triple<String, String, String?>, String>>
            }
            CreateType.ADD_OTHER -> {
                val copy = CommonStatusManager.instance.selectedCopy as ArrayList<Triple<ImSelectListReq, Triple<String, String, String?>, String>>
                // Requires at least one selection; stores the first entry's imUserId with the
                // first string of its inner triple.
                CommonStatusManager.instance.userPair = Pair(copy[0].first.imUserId, copy[0].second.first)
            }
            else -> {}
        }
    }
}
