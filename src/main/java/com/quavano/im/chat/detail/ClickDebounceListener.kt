/*
 * Finishes the activity on click unless the same view was clicked again within debounceMillis. The
 * last view hash and click time live in the shared ClickThrottle object, so every listener that
 * uses it throttles against the others.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

class ClickDebounceListener(
    private val targetView: View,// 点击的 View
    private val debounceMillis: Long,// 点击间隔阈值，在此时间内连续点击同一个 View 会被拦截
    private val activity: ChatActivity,
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        val currentViewHash = targetView.hashCode()
        when {
            currentViewHash != ClickThrottle.lastViewHash -> {
                // 点击的是不同 View，重置记录并执行点击
                ClickThrottle.lastViewHash = targetView.hashCode()
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                activity.finish()
            }

            // For the same view with debounceMillis 500, a click 300 ms after the last is dropped
            // and the stored time stays unchanged.
            System.currentTimeMillis() - ClickThrottle.lastClickTime > debounceMillis -> {
                // 点击的是同一个 View，但时间间隔满足阈值，允许执行并更新时间
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                activity.finish()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
