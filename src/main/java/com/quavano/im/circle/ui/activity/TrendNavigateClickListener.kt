/*
 * Click listener that opens ServiceLinkRoute through the router, using the same ClickThrottle gate
 * as the back and submit listeners.
 */
package com.quavano.im.circle.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.routes.CircleRoutes
import throttle.ClickThrottle

internal class TrendNavigateClickListener(
    private val target: View,
    private val throttleMs: Long,
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when {
            // Because the hash and time are global, clicking any other throttled view in between
            // lets this view through again at once.
            target.hashCode() != ClickThrottle.lastViewHash -> {
                ClickThrottle.lastViewHash = target.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                CircleRoutes.ServiceLinkRoute.build().navigation()
            }

            // For example, with throttleMs 500 and the last click at 0, a click at 300 is dropped,
            // while one at 600 navigates and resets the time.
            System.currentTimeMillis() - ClickThrottle.lastClickTime > throttleMs -> {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                CircleRoutes.ServiceLinkRoute.build().navigation()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
