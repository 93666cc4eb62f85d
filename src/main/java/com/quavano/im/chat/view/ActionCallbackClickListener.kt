/*
 * Wraps a plain callback in a click listener that is throttled through the state it shares in
 * ClickThrottle with the other listeners here. A click on a different view runs at once; a repeat
 * on the same view runs only once the interval has passed.
 */
package com.quavano.im.chat.view

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

// Runs [callback]; repeat clicks on the same view within [interval] ms are ignored.
class ActionCallbackClickListener(
    private val targetView: View,
    private val interval: Long,
    private val callback: () -> Unit
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // When another view was clicked last, this view takes over the stored hash and time, so
        // any interval is ignored.
        if (targetView.hashCode() != ClickThrottle.lastHash()) {
            ClickThrottle.setLastHash(targetView.hashCode())
            ClickThrottle.setLastTime(System.currentTimeMillis())
            callback()
        } else {
            // The test is strictly greater. With interval 500 and a last run at 1000, a click at
            // 1500 is dropped and one at 1501 runs.
            if (System.currentTimeMillis() - ClickThrottle.lastTime() > interval) {
                ClickThrottle.setLastTime(System.currentTimeMillis())
                callback()
            }
        }
        // Analytics tracking runs on every click, including dropped ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
