/*
 * Resets the chosen address on the add-trend screen when a view is clicked. The click throttle
 * lives in the shared ClickThrottle object, so it also reacts to clicks handled by every other
 * listener that uses that object.
 */
package com.quavano.im.circle.ui.activity

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible
import throttle.ClickThrottle

/**
 * 防抖点击监听器：清除已选地址——显示定位文字、隐藏地址栏并清空地址文本。
 */
class ClearLocationClickListener(
    private val targetView: View,
    private val throttleMillis: Long,
    private val activity: AddTrendActivity
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // The click acts at once if this is the first click on this view, or if another view was
        // the last one recorded. The hash compared is that of targetView, not of the clicked view
        // argument.
        if (targetView.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = targetView.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            activity.binding.locationText.setVisible()
            activity.binding.addressLayout.setGone()
            activity.binding.addressText.setText("")
        } else {
            val now = System.currentTimeMillis()
            if (now - ClickThrottle.lastClickTime > throttleMillis) {
                ClickThrottle.lastClickTime = now
                activity.binding.locationText.setVisible()
                activity.binding.addressLayout.setGone()
                activity.binding.addressText.setText("")
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
