/*
 * Opens the emoji panel in the more view and shows it as the bottom view, with clicks throttled
 * through the shared ClickThrottle hash and time.
 */
package com.quavano.im.chat.view

import android.view.View
import throttle.ClickThrottle
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented

class ThrottledEmojiClickListener(
    private val anchorView: View,
    private val intervalMillis: Long,
    private val chatInput: ChatInput
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // A click on a view other than the last one recorded always passes; since ClickThrottle is
        // shared, a click on another throttled view resets this check.
        if (anchorView.hashCode() != ClickThrottle.lastHash) {
            ClickThrottle.lastHash = anchorView.hashCode()
            ClickThrottle.lastTime = System.currentTimeMillis()
            if (chatInput.inputEnabled) {
                chatInput.moreView?.let {
                    it.showEmoji(chatInput.emojiAction)
                    chatInput.showBottomView(it)
                }
            }
        } else {
            // With a 500 ms interval, clicks at 1000 and 1300 ms on the same view run once, and
            // the ignored click leaves lastTime at 1000.
            if (System.currentTimeMillis() - ClickThrottle.lastTime > intervalMillis) {
                ClickThrottle.lastTime = System.currentTimeMillis()
                if (chatInput.inputEnabled) {
                    chatInput.moreView?.let {
                        it.showEmoji(chatInput.emojiAction)
                        chatInput.showBottomView(it)
                    }
                }
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
