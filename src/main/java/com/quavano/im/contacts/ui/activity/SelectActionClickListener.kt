/*
 * Handles taps on the selection action button through a shared click throttle, so a repeat tap on
 * the same view acts only after the delay has passed. What it does depends on the activity's
 * organization type. FORWARD shows the forward dialog, SELECT and CREATE run an invite check with
 * the chosen user ids, and AT copies the current selection into the stored user list. After
 * acting, it sets the select button to open the selection dialog, with its own 1000 ms throttle.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.model.contact.entity.enum_.OrganizationType
import com.quavano.model.im.req.ImSelectListReq
import com.quavano.model.im.resp.ChatType
import app.routes.ImRoutes
import com.quavano.view.kotlinextension.onClick
import throttle.ClickThrottle

class SelectActionClickListener(private val it: View,private val delay:Long,private val activity: SelectUserActivity):View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // A tap on a view other than the last throttled one acts at once and records this view's
        // hashCode and the current time.
        if (it.hashCode() != ClickThrottle.lastId()){
            ClickThrottle.setLastId(it.hashCode())
            ClickThrottle.setLastTime(System.currentTimeMillis())
            // Organization types other than these four do nothing here, but the select button is
            // still rebound below.
            when(activity.organizationType) {
                OrganizationType.FORWARD -> {
                    activity.showForwardDialog()
                }
                OrganizationType.SELECT -> {
                    // Null user ids skip the check; SELECT passes the activity's group id, so the
                    // check runs against that group.
                    val userIds = CommonStatusManager.instance.getImUserIds()
                    userIds?.let {
                        activity.userViewModel.inviteCheck(activity.imGroupId, userIds)
                    }
                }
                OrganizationType.CREATE -> {
                    //只选择了一人时直接进入单聊
                    val userIds = CommonStatusManager.instance.getImUserIds()
                    // Exactly one chosen user opens a one-to-one chat with that id directly; none
                    // or several show the loading dialog and run the check with no group id.
                    if(!userIds.isNullOrEmpty() && userIds.size == 1){
                        ImRoutes.ChatRoute.buildPostcard(CommonStatusManager.instance.getImUserIds()!![0], ChatType.CHAT.name, "").navigation()
                    }else{
                        activity.showLoadingDialog(activity)
                        val userIds = CommonStatusManager.instance.getImUserIds()
                        userIds?.let {
                            activity.userViewModel.inviteCheck(null, userIds)
                        }
                    }
                }
                OrganizationType.AT -> {
                    val copy = CommonStatusManager.instance.getSelectedCopy()
                    // The copy must be an ArrayList of these triples, or the cast throws.
                    CommonStatusManager.instance.setUsers(copy as ArrayList<Triple<ImSelectListReq, Triple<String, String, String?>, String>>)
                }
                else -> {}
            }

            // After acting, taps on the select button show the selection dialog through a 1000 ms
            // throttle.
            val selectTv = activity.binding.imSelectFriendSelectTv
            // 防抖动
            selectTv.onClick(1000) { activity.showSelectUserDialog() }
        }else{
            // On the same view again, it acts only if more than delay ms have passed since the
            // recorded time. For example, with delay 500, a tap 300 ms after the last one does
            // nothing.
            if (System.currentTimeMillis() - ClickThrottle.lastTime() > delay){
                ClickThrottle.setLastTime(System.currentTimeMillis())
                when(activity.organizationType) {
                    OrganizationType.FORWARD -> {
                        activity.showForwardDialog()
                    }
                    OrganizationType.SELECT -> {
                        val userIds = CommonStatusManager.instance.getImUserIds()
                        userIds?.let {
                            activity.userViewModel.inviteCheck(activity.imGroupId, userIds)
                        }
                    }
                    OrganizationType.CREATE -> {
                        //只选择了一人时直接进入单聊
                        val userIds = CommonStatusManager.instance.getImUserIds()
                        if(!userIds.isNullOrEmpty() && userIds.size == 1){
                            ImRoutes.ChatRoute.buildPostcard(CommonStatusManager.instance.getImUserIds()!![0], ChatType.CHAT.name, "").navigation()
                        }else{
                            activity.showLoadingDialog(activity)
                            val userIds = CommonStatusManager.instance.getImUserIds()
                            userIds?.let {
                                activity.userViewModel.inviteCheck(null, userIds)
                            }
                        }
                    }
                    OrganizationType.AT -> {
                        val copy = CommonStatusManager.instance.getSelectedCopy()
                        CommonStatusManager.instance.setUsers(copy as ArrayList<Triple<ImSelectListReq, Triple<String, String, String?>, String>>)
                    }

                    else -> {}
                }

                // 防抖动
                activity.binding.imSelectFriendSelectTv.onClick(1000) { activity.showSelectUserDialog() }
            }
        }
        // Analytics tracking runs on every tap, including taps the throttle drops.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
