/*
 * Opens the map search route on click, throttled through the ClickThrottle object it shares with
 * the other listeners in this package, which use identical throttle code.
 */
package com.quavano.im.circle.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.routes.Routes
import throttle.ClickThrottle

/**
 * 防抖点击监听器：同一视图在 [throttleMillis] 内的重复点击被忽略，
 * 否则打开 [Routes.MapSearchRoute] 页面。
 */
class ThrottledNavigateClickListener(
    private val targetView: View,
    private val throttleMillis: Long,
    private val activity: AddTrendActivity
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // A click on any view other than the last recorded one navigates at once and makes this
        // view the recorded one.
        if (targetView.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = targetView.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            Routes.MapSearchRoute.build(0, 0.0, 0.0, "", true, activity.sendRequestCode).navigation()
        } else {
            val now = System.currentTimeMillis()
            // Dropped clicks leave lastClickTime unchanged, so the window counts from the last
            // accepted click. With 500 ms, clicks at 1000, 1400 and 1600 ms navigate at 1000 and
            // 1600.
            if (now - ClickThrottle.lastClickTime > throttleMillis) {
                ClickThrottle.lastClickTime = now
                Routes.MapSearchRoute.build(0, 0.0, 0.0, "", true, activity.sendRequestCode).navigation()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
