/*
 * Opens the forward dialog on click, dropping rapid repeats through the shared ClickThrottle
 * state, then reports every click to analytics.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

class ForwardDialogClickListener(
    private val clickedView: View,
    private val intervalMillis: Long,
    private val activity: NewForwardAndShareActivity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val hashCode: Int = clickedView.hashCode()
        // A click on a different view than the last recorded one always passes and restarts the
        // timer.
        if (hashCode != ClickThrottle.lastHashCode()) {
            ClickThrottle.setLastHashCode(clickedView.hashCode())
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
            activity.showForwardDialog()
        } else
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime() > intervalMillis) {
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                activity.showForwardDialog()
            }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
