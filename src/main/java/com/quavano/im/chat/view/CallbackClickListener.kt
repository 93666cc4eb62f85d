/*
 * Runs a supplied callback behind a click throttle whose last-view hash and time are kept in
 * ClickThrottle. Every listener here shares that state, so a click on another view resets it. A
 * repeat click on the same view runs only after more than the interval.
 */
package com.quavano.im.chat.view

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

// Runs [callback]; repeat clicks on the same view within [interval] ms are ignored.
class CallbackClickListener(
    private val targetView: View,
    private val interval: Long,
    private val callback: () -> Unit
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (targetView.hashCode() != ClickThrottle.lastHash()) {
            ClickThrottle.setLastHash(targetView.hashCode())
            ClickThrottle.setLastTime(System.currentTimeMillis())
            callback()
        } else {
            // The comparison is strict. With an interval of 300 and a last run at 2000, a click at
            // 2300 is dropped and one at 2301 runs.
            if (System.currentTimeMillis() - ClickThrottle.lastTime() > interval) {
                ClickThrottle.setLastTime(System.currentTimeMillis())
                callback()
            }
        }
        // This line is reached on both accepted and dropped clicks.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
