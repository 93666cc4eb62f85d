/*
 * Runs a no-argument callback on click, gated by throttle state that every listener here shares
 * through ClickThrottle.instance: the hash of the last clicked view and the time of the last
 * accepted click.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

/**
 * 通用点击监听器（处理防抖）
 */
class CallbackClickListener(
    private val target: View,
    private val interval: Long,
    private val callback: () -> Unit
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // 防抖处理
        if (target.hashCode() != ClickThrottle.instance.lastViewHash()) {
            ClickThrottle.instance.setLastViewHash(target.hashCode())
            ClickThrottle.instance.setLastClickTime(System.currentTimeMillis())
            callback()
        } else {
            // The test is strictly greater. With interval 500 and the last accepted click at 1000,
            // a click at 1400 is dropped and the stored time does not move. A click at 1501 fires.
            if (System.currentTimeMillis() - ClickThrottle.instance.lastClickTime() > interval) {
                ClickThrottle.instance.setLastClickTime(System.currentTimeMillis())
                callback()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
