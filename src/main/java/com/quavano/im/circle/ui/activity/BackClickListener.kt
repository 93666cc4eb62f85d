/*
 * Closes a UserTrendActivity on click, but ignores repeat clicks on the same view that arrive
 * within intervalMillis of the last accepted one.
 */
package com.quavano.im.circle.ui.activity

import android.view.View
import throttle.ClickThrottle
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class BackClickListener(
    private val targetView: View,
    private val intervalMillis: Long,
    private val activity: UserTrendActivity
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val viewId = targetView.hashCode()
        // ClickThrottle keeps the last view hash and the time of the last accepted click as shared
        // state. A different view always finishes the activity at once and resets the timer. For
        // example, with intervalMillis 500, a repeat click 300 ms later is ignored and one 600 ms
        // later finishes.
        if (viewId != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = viewId
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            activity.finish()
        } else {
            // 相同 View 在间隔时间内不响应
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime > intervalMillis) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                activity.finish()
            }
        }
        // Click tracking runs for every click, including ignored ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
