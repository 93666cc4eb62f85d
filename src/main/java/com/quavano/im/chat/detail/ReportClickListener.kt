/*
 * Throttles clicks like the other listeners. It calls handleMsgClick only when needsReport is
 * true, passing the model, the three callbacks, the text view's context and the constructor's
 * position. An accepted click updates the throttle state even when no report is needed, and every
 * click is tracked.
 */
package com.quavano.im.chat.detail

import android.view.View
import android.widget.TextView
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.ImChatMsgModel
import throttle.ClickThrottle

/**
 * 报告点击监听器
 */
class ReportClickListener(
    private val target: View,
    private val interval: Long,
    private val needsReport: Boolean,
    private val model: ImChatMsgModel,
    private val function: (String, String, String, String) -> Unit,
    private val function1: (String, String, String, String) -> Unit,
    private val function2: (String, String, String, Boolean) -> Unit,
    private val textView: TextView,
    private val position: Int
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // 防抖处理
        if (target.hashCode() != ClickThrottle.instance.lastViewHash()) {
            ClickThrottle.instance.setLastViewHash(target.hashCode())
            ClickThrottle.instance.setLastClickTime(System.currentTimeMillis())
            // The throttle time is stored before this check. A click with needsReport false
            // therefore still blocks a quick second click on the same view.
            if (!needsReport) {
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return
            }
        } else {
            if (System.currentTimeMillis() - ClickThrottle.instance.lastClickTime() > interval) {
                ClickThrottle.instance.setLastClickTime(System.currentTimeMillis())
                if (!needsReport) {
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    return
                }
            } else {
                // Each early return tracks the click itself, because the tracking call at the end
                // is skipped.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return
            }
        }

        // 处理报告点击
        handleMsgClick(
            model,
            function,
            function1,
            function2,
            textView.context,
            position
        )
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
