/*
 * Closes the search activity when its view is clicked, with repeat clicks filtered through the
 * shared ClickThrottle state.
 */
package com.quavano.module.map

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

class FinishClickListener constructor(
    private val view: View,
    private val delay: Long,
    private val finish: MapSearchActivity?
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(viewClicked: View) {
        val viewHashCode = view.hashCode()
        // A click on a view other than the last recorded one passes at once and becomes the
        // tracked view.
        if (ClickThrottle.lastViewHash != viewHashCode) {
            ClickThrottle.lastViewHash = view.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            finish!!.finish()
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delay) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            finish!!.finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(viewClicked)
    }
}
