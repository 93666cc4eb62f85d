/*
 * Click listener that opens the common phrases route and then runs onNavigate, throttled through
 * the shared ClickThrottle state. A click on a view other than the last clicked one always goes
 * through. A repeat click on the same view goes through only when more than intervalMillis have
 * passed since the last accepted click.
 */
package com.quavano.im.chat.view

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import app.routes.ImRoutes
import throttle.ClickThrottle

/**
 * 导航点击处理器：带防抖判断。
 */
internal class NavigateClickListener(
    private val tabView: View,
    private val intervalMillis: Long,
    private val onNavigate: () -> Unit
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (tabView.hashCode() != ClickThrottle.lastViewHash) {
            // 记录最新点击时间
            ClickThrottle.lastViewHash = tabView.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            ImRoutes.CommonPhrasesRoute.buildPostcard()
                .navigation()
            // onNavigate runs only after navigation has been started, on both accepted paths.
            onNavigate()
        } else {
            // 如果大于时间间隔才允许点击，用以防止重复点击
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime > intervalMillis) {
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                ImRoutes.CommonPhrasesRoute.buildPostcard()
                    .navigation()
                onNavigate()
            }
        }
        // Click tracking runs for every click, including clicks that were throttled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
