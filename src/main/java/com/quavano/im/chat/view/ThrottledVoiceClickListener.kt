/*
 * Switches the chat input to voice mode, with clicks throttled through the shared ClickThrottle
 * hash and time. Strangers are refused with a toast, and a disabled input ignores the click.
 */
package com.quavano.im.chat.view

import android.view.View
import throttle.ClickThrottle
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ThrottledVoiceClickListener(
    private val anchorView: View,
    private val intervalMillis: Long,
    private val chatInput: ChatInput
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (anchorView.hashCode() != ClickThrottle.lastHash) {
            ClickThrottle.lastHash = anchorView.hashCode()
            ClickThrottle.lastTime = System.currentTimeMillis()
            if (chatInput.inputEnabled && !chatInput.stranger) {
                // Voice mode is entered here only when no permissions handler is set; otherwise
                // the mode stays as it is and the handler's onStop is called.
                if (chatInput.permissionsEvent == null) {
                    chatInput.switchInputMode(InputMode.VOICE)
                } else {
                    chatInput.permissionsEvent?.onStop()
                }
            } else {
                if (chatInput.stranger){
                    ToastUtils.showShort("该功能对陌生人已禁用")
                }
            }
        } else {
            // Repeat clicks on this same view need a gap above intervalMillis since the last
            // accepted click, and then go through the same checks as a first click.
            if (System.currentTimeMillis() - ClickThrottle.lastTime > intervalMillis) {
                ClickThrottle.lastTime = System.currentTimeMillis()
                if (chatInput.inputEnabled && !chatInput.stranger) {
                    if (chatInput.permissionsEvent == null) {
                        chatInput.switchInputMode(InputMode.VOICE)
                    } else {
                        chatInput.permissionsEvent?.onStop()
                    }
                } else {
                    if (chatInput.stranger) {
                        ToastUtils.showShort("该功能对陌生人已禁用")
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
