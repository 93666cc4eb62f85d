/*
 * Shows the activity's report dialog on click, throttled through the shared ClickThrottle state. A
 * click on a view other than the last one recorded passes at once, while a repeat on the same view
 * passes only after more than delay ms. Every click is still tracked for analytics.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

class GroupClickListener (private val targetView: View, private val delay: Long, private val activity: GroupInfoActivity) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // Repeated clicks on the same view are ignored until [delay] ms have passed
        if (targetView.hashCode() != ClickThrottle.lastHash) {
            // The throttle is keyed on targetView, not on the clicked v.
            ClickThrottle.lastHash = targetView.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            activity.showReportDialog()
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delay) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            activity.showReportDialog()

        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

}
