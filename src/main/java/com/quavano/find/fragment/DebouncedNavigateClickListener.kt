/*
 * Throttled click listener that opens the add-trend route from the fragment's activity with
 * request code 24. Throttle state sits in the shared ClickThrottle fields, so a tap on another
 * anchor takes them over and the next tap here always passes. Analytics tracking runs whether a
 * tap is accepted or dropped.
 */
package com.quavano.find.fragment

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.routes.CircleRoutes
import throttle.ClickThrottle

class DebouncedNavigateClickListener(
    private val anchorView: View,
    private val intervalMs: Long,
    private val fragment: FindFragment
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val currentHash = anchorView.hashCode()
        val shouldHandle = when (currentHash) {
            ClickThrottle.lastViewHash -> {
                // With intervalMs 500, a tap 300 ms after the last accepted one is dropped; at 600
                // ms it is handled and the timestamp moves.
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
            CircleRoutes.AddTrendRoute.build().navigation(fragment.requireActivity(), 24)
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
