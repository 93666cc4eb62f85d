/*
 * Opens the robot manager route for the activity's group when tapped. It applies the same shared
 * ClickThrottle rule as the group-name listener: a tap on a new view goes through at once, and a
 * repeat on the same view only after more than intervalMillis.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle
import app.routes.ContactRoutes.RobotManagerRoute

class RobotManagerClickListener(
    private val boundView: View,
    private val intervalMillis: Long,
    private val activity: GroupInfoActivity,
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (boundView.hashCode() != ClickThrottle.lastHash) {
            ClickThrottle.lastHash = boundView.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            RobotManagerRoute.buildPostcard(activity.groupId, false).navigation()
        } else {
            // A throttled tap does not navigate and leaves lastClickTime as it was, but it is
            // still tracked below.
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime > intervalMillis) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                RobotManagerRoute.buildPostcard(activity.groupId, false).navigation()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
