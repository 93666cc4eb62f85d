/*
 * Throttled click listener that opens the find page URL from ApiUrls through the scheme router. A
 * tap on the same anchor within intervalMs of the last accepted one is dropped. A tap on a
 * different anchor always passes and claims the shared ClickThrottle state. Analytics tracking
 * runs on accepted and dropped taps alike.
 */
package com.quavano.find.fragment

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.constants2.ApiUrls
import app.jump.SchemeRouter
import throttle.ClickThrottle

class DebouncedWebBannerClickListener(
    private val anchorView: View,
    private val intervalMs: Long,
    private val fragment: FindFragment
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val currentHash = anchorView.hashCode()
        // shouldHandle is always true once the when completes, because the dropped branch returns
        // early.
        val shouldHandle = when (currentHash) {
            ClickThrottle.lastViewHash -> {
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
