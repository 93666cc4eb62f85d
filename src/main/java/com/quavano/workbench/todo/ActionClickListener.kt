/*
 * Throttles clicks on one view and opens the fragment's batch dialog when a click is accepted.
 * Whether a click is accepted depends on the ClickThrottle fields shared with the other listeners,
 * so a click on another throttled view resets the timing window. The analytics click is tracked
 * even when the click is dropped.
 */
package com.quavano.workbench.todo

import android.view.View
import throttle.ClickThrottle
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ActionClickListener constructor(
    val targetView: View,
    val interval: Long,
    val workBench:WorkBenchTodoFragment
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (targetView.hashCode() != ClickThrottle.lastViewId) {
            ClickThrottle.lastViewId = targetView.hashCode()
            // 第一次点击 或者 不是同一个view的点击, 记录点击时间;
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            workBench.triggerBatchDialog()
        } else {
            // 同一个view, 超过间隔才响应;
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime > interval) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                workBench.triggerBatchDialog()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
