/*
 * Opens the select-user dialog on click, throttling repeats through the ClickThrottle state it
 * shares with the forward-dialog listener, and reports each click to analytics.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

class ThrottledSecondClickListener(
    private val clickedView: View,
    private val intervalMillis: Long,
    private val activity: NewForwardAndShareActivity
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val hashCode: Int = clickedView.hashCode()
        // A click on a new view passes at once and becomes the one later clicks are timed against.
        if (hashCode != ClickThrottle.lastHashCode()) {
            ClickThrottle.setLastHashCode(clickedView.hashCode())
            ClickThrottle.setLastClickTime(System.currentTimeMillis())
            activity.showSelectUserDialog()
        } else
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime() > intervalMillis) {
                ClickThrottle.setLastClickTime(System.currentTimeMillis())
                activity.showSelectUserDialog()
            }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
