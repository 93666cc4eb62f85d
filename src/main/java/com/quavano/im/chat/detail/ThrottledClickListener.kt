/*
 * Generic throttled click handler that applies the time window held in the shared ClickThrottle
 * object. When a click passes, it hands the actual work to ChatActivity.handleThrottledClick(),
 * then reports the click to analytics.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import throttle.ClickThrottle

/**
 * 节流点击监听器
 *
 * @param targetView 目标视图
 * @param throttleMillis 节流时间间隔（毫秒）
 * @param activity ChatActivity 实例
 */
class ThrottledClickListener(
    private val targetView: View,
    private val throttleMillis: Long,
    private val activity: ChatActivity
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        val targetHashCode = targetView.hashCode()
        val clickThrottle = ClickThrottle

        // The check uses targetView's hash code, not the clicked view v; e.g. with throttleMillis
        // 300, two clicks 200 ms apart on the same target run only once.
        val isDifferentView = targetHashCode != clickThrottle.lastHashCode
        val shouldExecute = if (isDifferentView) {
            // 不同的view立即执行
            clickThrottle.lastHashCode = targetView.hashCode() // 记录hashCode
            clickThrottle.lastClickTime = System.currentTimeMillis() // 记录点击时间
            true
        } else {
            // 相同view判断时间间隔
            val currentTime = System.currentTimeMillis()
            val timeSinceLastClick = currentTime - clickThrottle.lastClickTime // 处理时间差

            if (timeSinceLastClick > throttleMillis) {
                clickThrottle.lastClickTime = currentTime // 更新最后点击时间
                true
            } else {
                false // 忽略这次点击
            }
        }

        if (shouldExecute) {
            activity.handleThrottledClick()
        }

        // Tracking happens whether or not the click was throttled.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
