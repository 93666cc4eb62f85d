/*
 * Closes the reply bar on a throttled click. It hides the reply container, clears the input's
 * reply id, and then runs the supplied callback. Unlike the other listeners here, a dropped click
 * returns early. The throttle state is the last-view hash and time shared in ClickThrottle.
 */
package com.quavano.im.chat.view

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.view.kotlinextension.setGone
import throttle.ClickThrottle

// Hides the reply bar and clears the reply id; repeat clicks on the same view within [interval] ms are ignored.
class ReplyCloseClickListener(
    private val targetView: View,
    private val interval: Long,
    private val input: ChatInput,
    private val callback: () -> Unit
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        if (targetView.hashCode() != ClickThrottle.lastHash()) {
            ClickThrottle.setLastHash(targetView.hashCode())
            ClickThrottle.setLastTime(System.currentTimeMillis())
        } else {
            // This is the inverse of the other listeners' check. With interval 500, a click
            // exactly 500 ms after the last accepted one is dropped.
            if (System.currentTimeMillis() - ClickThrottle.lastTime() <= interval) {
                // The click is tracked before the early return, because the tracking call at the
                // end is skipped on this path.
                SensorsDataAutoTrackHelper.trackViewOnClick(v)
                return
            }
            ClickThrottle.setLastTime(System.currentTimeMillis())
        }
        // The container is hidden and the reply id is cleared before the callback runs. The
        // callback therefore sees the reply already removed.
        val binding = input.binding
        binding.replyContainer.setGone()
        input.setReplyId(null)
        callback.invoke()
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
