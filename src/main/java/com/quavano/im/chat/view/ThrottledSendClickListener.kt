/*
 * Submits the edit text's current string through the send-text event, with clicks throttled by the
 * shared ClickThrottle hash and time.
 */
package com.quavano.im.chat.view

import android.view.View
import throttle.ClickThrottle
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.im.databinding.ImLayoutChatInputBinding

class ThrottledSendClickListener(
    private val anchorView: View,
    private val intervalMillis: Long,
    private val chatInput: ChatInput,
    private val binding: ImLayoutChatInputBinding

) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        if (anchorView.hashCode() != ClickThrottle.lastHash) {
            ClickThrottle.lastHash = anchorView.hashCode()
            ClickThrottle.lastTime = System.currentTimeMillis()
            // Only the text is passed on; nothing here clears the field, and a null sendTextEvent
            // drops the click.
            chatInput.sendTextEvent?.onTextSubmit(binding.inputEditText.text.toString())
        } else {
            // Repeat clicks on the same button within intervalMillis are dropped, so a quick
            // double tap does not submit twice.
            if (System.currentTimeMillis() - ClickThrottle.lastTime > intervalMillis) {
                ClickThrottle.lastTime = System.currentTimeMillis()
                chatInput.sendTextEvent?.onTextSubmit(binding.inputEditText.text.toString())
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
