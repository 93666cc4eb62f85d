/*
 * Opens the map search route with the same arguments and throttle as
 * ThrottledNavigateClickListener. Both share ClickThrottle, so alternating clicks between two
 * different target views are never throttled.
 */
package com.quavano.im.circle.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.routes.Routes
import throttle.ClickThrottle

/**
 * 与 [ThrottledNavigateClickListener] 行为相同的防抖跳转监听器。
 */
class ThrottledNavigateClickListenerAlt(
    private val targetView: View,
    private val throttleMillis: Long,
    private val activity: AddTrendActivity
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        if (targetView.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = targetView.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // The route is built from fixed arguments plus the activity's sendRequestCode. The
            // same call sits in both branches, so an edit must go in both.
            Routes.MapSearchRoute.build(0, 0.0, 0.0, "", true, activity.sendRequestCode).navigation()
        } else {
            val now = System.currentTimeMillis()
            if (now - ClickThrottle.lastClickTime > throttleMillis) {
                ClickThrottle.lastClickTime = now
                Routes.MapSearchRoute.build(0, 0.0, 0.0, "", true, activity.sendRequestCode).navigation()
            }
        }
        // Runs even for dropped clicks.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
