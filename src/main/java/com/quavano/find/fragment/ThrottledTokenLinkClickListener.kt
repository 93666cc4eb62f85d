/*
 * Uses the same throttle gate as the link listener, but opens the token link URL with the user
 * token and an android source tag appended; clicks inside the window are only reported to
 * analytics.
 */
package com.quavano.find.fragment

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.constants2.ApiUrls
import app.jump.SchemeRouter
import com.quavano.module.manager.WygUserManager
import throttle.ClickThrottle

class ThrottledTokenLinkClickListener(val target: View, val interval: Long, val fragment: FindFragment) : View.OnClickListener {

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
            SensorsDataAutoTrackHelper.trackViewOnClick(v)
            return
        }
        // The token is read from the WygUserManager instance at click time, so a changed login
        // shows without rebuilding the listener; requireContext throws if the fragment is
        // detached.
        SchemeRouter.open(
            fragment.requireContext(), "${ApiUrls.tokenLinkUrl()}&satoken=${WygUserManager.getInstance().token}&source=android")

        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
