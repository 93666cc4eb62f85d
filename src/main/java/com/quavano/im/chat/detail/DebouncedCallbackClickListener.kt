/*
 * Runs action at most once per throttleMillis for repeated clicks on the same anchor. It uses the
 * last anchor hash and the last accepted click time kept in the shared ClickThrottle object, while
 * a click on a new anchor runs at once.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

class DebouncedCallbackClickListener(private val anchor: View, private val throttleMillis: Long,
    private val action: () -> Unit):View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        if (anchor.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = anchor.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            action()
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > throttleMillis) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            action()
        }
        // Called on every click, including ones the throttle drops.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
