/*
 * Forwards a throttled click to the cancel handler of the input's punchInEvent. It uses the
 * last-view hash and time shared in ClickThrottle. A click on a different view always goes
 * through. A repeat on the same view goes through only after more than the interval.
 */
package com.quavano.im.chat.view

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

// Repeat clicks on the same view within [interval] ms are ignored.
class PrimaryActionClickListener(
    private val targetView: View,
    private val interval: Long,
    private val input: ChatInput
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Switching views bypasses the interval entirely. This view's hash then becomes the stored
        // one.
        if (targetView.hashCode() != ClickThrottle.lastHash()) {
            ClickThrottle.setLastHash(targetView.hashCode())
            ClickThrottle.setLastTime(System.currentTimeMillis())
            // A null punchInEvent does nothing, but the click still counts for throttling.
            input.punchInEvent?.onCancel()
        } else {
            if (System.currentTimeMillis() - ClickThrottle.lastTime() > interval) {
                ClickThrottle.setLastTime(System.currentTimeMillis())
                input.punchInEvent?.onCancel()
            }
        }
        // Tracking runs on both accepted and dropped clicks.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
