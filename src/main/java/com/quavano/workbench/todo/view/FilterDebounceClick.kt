/*
 * Throttles taps on the filter label so that repeated taps on the same view trigger the header
 * refresh at most once per delay window. The last view hash and last accepted time are read and
 * written through ClickThrottle, so that state is shared with any other listener using it.
 */
package com.quavano.workbench.todo.view

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

class FilterDebounceClick constructor(
    private val target: View,
    private val delayMillis: Long,
    private val header: TodoWorkBenchHeaderView
) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val triggerDelay = delayMillis
        // A tap on a different view is accepted at once. Taps on the same view pass only when more
        // than delayMillis has elapsed. For example, with a delay of 1000, taps at 0, 600 and 1200
        // refresh at 0 and 1200. The rejected tap does not move the stored time.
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
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
