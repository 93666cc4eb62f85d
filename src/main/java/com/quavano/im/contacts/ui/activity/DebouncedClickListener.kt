/*
 * Opens the group transfer screen for the activity's group when clicked, throttled through
 * ClickThrottle. Its last view hash and last click time are shared by every listener that uses it.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

import throttle.ClickThrottle

import app.routes.ImRoutes

internal class DebouncedClickListener(
    private val targetView: View,
    private val intervalMs: Long,
    private val activity: GroupInfoActivity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // A view other than the last one recorded navigates at once. The same view navigates only
        // after more than intervalMs: with 500, clicks at 0 and 300 navigate once, and a click at
        // 600 navigates again.
        if (targetView.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = targetView.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            ImRoutes.GroupTransferRoute.buildPostcard(activity.groupId).navigation(activity)
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > intervalMs) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            ImRoutes.GroupTransferRoute.buildPostcard(activity.groupId).navigation(activity)
        }
        // Tracking runs on every click, whether it was throttled or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
