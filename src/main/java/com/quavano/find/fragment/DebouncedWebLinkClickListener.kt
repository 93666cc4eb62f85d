/*
 * Throttled click listener that routes to the ApiUrls find page through the scheme router. Taps
 * are deduplicated per anchor hash against the shared ClickThrottle time, and switching anchors
 * resets the window. The click is reported to analytics on every path, including the early return
 * for a dropped tap.
 */
package com.quavano.find.fragment

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.constants2.ApiUrls
import app.jump.SchemeRouter
import throttle.ClickThrottle

class DebouncedWebLinkClickListener(
    private val anchorView: View,
    private val intervalMs: Long,
    private val fragment: FindFragment
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val currentHash = anchorView.hashCode()
        val shouldHandle = when (currentHash) {
            ClickThrottle.lastViewHash -> {
                // The test is inclusive: with intervalMs 1000, a tap exactly 1000 ms after the
                // last accepted one is still dropped.
                val isWithinInterval = System.currentTimeMillis() - ClickThrottle.lastClickTime <= intervalMs
                if (isWithinInterval) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view)
                    return
                }

                ClickThrottle.lastClickTime = System.currentTimeMillis()
                true
            }

            else -> {
                ClickThrottle.lastViewHash = anchorView.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                true
            }
        }
        if (shouldHandle) {
            SchemeRouter.open(fragment.requireContext(), ApiUrls.findPageUrl())
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
