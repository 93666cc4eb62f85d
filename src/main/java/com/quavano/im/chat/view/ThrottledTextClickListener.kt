/*
 * Switches the chat input to text mode, with clicks throttled by the shared ClickThrottle hash and
 * time.
 */
package com.quavano.im.chat.view

import android.view.View
import throttle.ClickThrottle
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ThrottledTextClickListener(
    private val anchorView: View,
    private val intervalMillis: Long,
    private val chatInput: ChatInput
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The first click after another throttled view was recorded passes at once and starts the
        // timing window.
        if (anchorView.hashCode() != ClickThrottle.lastHash) {
            ClickThrottle.lastHash = anchorView.hashCode()
            ClickThrottle.lastTime = System.currentTimeMillis()
            chatInput.switchInputMode(InputMode.TEXT)
        } else {
            // The test is strictly greater-than, so a click exactly intervalMillis after the last
            // accepted one is still dropped.
            if (System.currentTimeMillis() - ClickThrottle.lastTime > intervalMillis) {
                ClickThrottle.lastTime = System.currentTimeMillis()
                chatInput.switchInputMode(InputMode.TEXT)
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
