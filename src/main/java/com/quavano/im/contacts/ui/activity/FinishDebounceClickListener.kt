/*
 * Finishes CardPersonActivity on click. It uses the same shared ClickThrottle fields as the other
 * listeners, so after a click on another view, the next click here acts immediately.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

class FinishDebounceClickListener(
    private val anchor: View,
    private val delay: Long,
    private val act: CardPersonActivity
) :
    View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val isDoubleClick = ClickThrottle.lastHash == anchor.hashCode()
        if (!isDoubleClick) {
            ClickThrottle.lastHash = anchor.hashCode()
            ClickThrottle.lastTime = System.currentTimeMillis()
            act.finish()
        } else if (System.currentTimeMillis() - ClickThrottle.lastTime > delay) {
            ClickThrottle.lastTime = System.currentTimeMillis()
            act.finish()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
