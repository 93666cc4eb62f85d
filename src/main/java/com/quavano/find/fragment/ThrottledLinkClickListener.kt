/*
 * Opens the link URL through SchemeRouter at most once per throttle window, using the same
 * ClickThrottle record as the other listeners; every click, opened or not, is reported to
 * analytics.
 */
package com.quavano.find.fragment

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.constants2.ApiUrls
import app.jump.SchemeRouter
import throttle.ClickThrottle

class ThrottledLinkClickListener(val target: View, val interval: Long, val fragment: FindFragment) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (target.hashCode() != ClickThrottle.lastViewHash()) {
            //第一次点击则记录目标View
            ClickThrottle.setLastViewHash(target.hashCode())
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime() > interval) {
            //过了一定时间后记录时间点
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
        } else {
            // Within interval ms of the recorded time the click is only tracked and the time is
            // not refreshed, so with interval 1000 from 5000, 5800 is dropped and 6001 opens.
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        SchemeRouter.open(
            fragment.requireContext(), ApiUrls.linkUrl())
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
