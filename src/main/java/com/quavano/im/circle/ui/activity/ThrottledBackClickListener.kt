/*
 * Back-button listener that finishes the activity, gated by ClickThrottle's shared last-view hash
 * and last-click time. A click on a view other than the last one recorded always passes, and a
 * repeat on the same view passes only once more than throttleMs has elapsed.
 */
package com.quavano.im.circle.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

internal class ThrottledBackClickListener(
    private val target: View,
    private val throttleMs: Long,
    private val activity: ServiceAddTrendActivity,
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when {
            target.hashCode() != ClickThrottle.lastViewHash -> {
                ClickThrottle.lastViewHash = target.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                activity.finish()
            }

            System.currentTimeMillis() - ClickThrottle.lastClickTime > throttleMs -> {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                activity.finish()
            }
        }
        // Analytics tracking runs for every click, throttled or not.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
