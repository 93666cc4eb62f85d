/*
 * Shows only the tools in the more view, with clicks throttled by the shared ClickThrottle hash
 * and time in the same way as the other input buttons.
 */
package com.quavano.im.chat.view

import android.view.View
import throttle.ClickThrottle
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ThrottledMoreClickListener(
    private val anchorView: View,
    private val intervalMillis: Long,
    private val chatInput: ChatInput
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (anchorView.hashCode() != ClickThrottle.lastHash) {
            ClickThrottle.lastHash = anchorView.hashCode()
            ClickThrottle.lastTime = System.currentTimeMillis()
            // Strangers get a toast instead, and when input is merely disabled the click does
            // nothing.
            if (chatInput.inputEnabled && !chatInput.stranger) {
                chatInput.moreView?.let {
                    it.showToolsOnly()
                    chatInput.showBottomView(it)
                }
            } else {
                if (chatInput.stranger) {
                    ToastUtils.showShort("该功能对陌生人已禁用")
                }
            }
        } else {
            // The same repeat rule applies: the gap is measured from the last accepted click, so
            // ignored clicks never extend the wait.
            if (System.currentTimeMillis() - ClickThrottle.lastTime > intervalMillis) {
                ClickThrottle.lastTime = System.currentTimeMillis()
                if (chatInput.inputEnabled && !chatInput.stranger) {
                    chatInput.moreView?.let {
                        it.showToolsOnly()
                        chatInput.showBottomView(it)
                    }
                } else {
                    if (chatInput.stranger) {
                        ToastUtils.showShort("该功能对陌生人已禁用")
                    }
                }
            }
        }
        // Tracking runs for every click, including throttled ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
