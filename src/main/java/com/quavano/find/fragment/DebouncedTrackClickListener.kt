/*
 * Click listener that uses the same per-anchor throttle as the other debounced listeners but
 * starts no action of its own, so it only refreshes the shared ClickThrottle state and reports the
 * tap.
 */
package com.quavano.find.fragment

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

class DebouncedTrackClickListener(
    private val anchorView: View,
    private val intervalMs: Long,
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val currentHash = anchorView.hashCode()
        // Only updates the shared throttle state before reporting the click
        when (currentHash) {
            ClickThrottle.lastViewHash -> {
                // Dropped taps leave lastClickTime unchanged, so the window counts from the last
                // accepted tap: with intervalMs 500, taps at 0, 400 and 800 ms accept 0 and 800.
                val isWithinInterval = System.currentTimeMillis() - ClickThrottle.lastClickTime <= intervalMs
                if (isWithinInterval) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }

                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }

            else -> {
                ClickThrottle.lastViewHash = anchorView.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
            }
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
