/*
 * Updates the shared ClickThrottle record for the target view, then reports the click to
 * analytics; no other action follows either branch.
 */
package com.quavano.find.fragment

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

class ThrottledClickListener(val target: View, val interval: Long) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // A different view hash starts a new record; a repeat refreshes the time only past
        // interval ms, so with interval 500 from 1000, a click at 1400 keeps 1000.
        if (target.hashCode() != ClickThrottle.lastViewHash()) {
            //第一次点击则记录目标View
            ClickThrottle.setLastViewHash(target.hashCode())
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime() > interval) {
            //过了一定时间后记录时间点
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
