/*
 * Runs a no-argument action behind a throttle. A tap passes when target's hash differs from
 * ClickThrottle.lastViewHash or when more than delayMs has passed since lastClickTime, and both
 * values are recorded before action runs.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

/** 带防重复点击地执行给定动作 */
class InvokeActionClickListener(
    private val target: View,
    private val delayMs: Long,
    private val action: () -> Unit
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val currentHash = target.hashCode()
        val lastHash = ClickThrottle.lastViewHash
        if (currentHash != lastHash) {
            ClickThrottle.lastViewHash = target.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            action.invoke()
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delayMs) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            action.invoke()
        }
        // This runs on every tap, so analytics also counts the taps the throttle dropped.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
