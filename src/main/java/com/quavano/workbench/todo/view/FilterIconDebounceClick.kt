/*
 * Throttles taps on the filter icon with the same rule as the label listener, refreshing the
 * header only when the tapped view changed or when more than delayMillis has passed since the last
 * accepted tap. It shares state with the label listener through ClickThrottle.
 */
package com.quavano.workbench.todo.view

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

class FilterIconDebounceClick constructor(
    private val target: View,
    private val delayMillis: Long,
    private val header: TodoWorkBenchHeaderView
) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val triggerDelay = delayMillis
        if (target.hashCode() != ClickThrottle.getLastViewHash()) {
            //如果是第一次则不进行能过滤
            ClickThrottle.setLastViewHash(target.hashCode())
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
            header.dispatchHeaderRefresh()
        } else {
            if (System.currentTimeMillis() - ClickThrottle.getLastClickTime() > triggerDelay) {
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                header.dispatchHeaderRefresh()
            }
        }
        // Analytics tracking runs for every tap, whether or not the refresh was throttled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
