/*
 * Throttles taps on a card message and, when a tap passes, sends the messageId of the first
 * cardMessageList entry to action. The adapter must not be in toggleMode for action to run.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.ImChatMsgModel
import throttle.ClickThrottle

class CardMessageClickListener(
    private val target: View,
    private val delayMs: Long,
    private val model: ImChatMsgModel,
    private val adapter: BindingAdapter,
    private val action: (String) -> Unit
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // The hash of the constructor's target is compared, not the hash of the clicked view, so
        // listeners built for the same target share one throttle window.
        val hash = target.hashCode()
        if (hash != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = hash
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // A null or empty cardMessageList, a null messageId, or adapter.toggleMode being true skips
            // action. The throttle slot is still used.
            val cardMsgId = model.cardMessageList?.getOrNull(0)?.messageId
            if (cardMsgId != null && !adapter.toggleMode) {
                action.invoke(cardMsgId)
            }
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delayMs) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            val cardMsgId = model.cardMessageList?.getOrNull(0)?.messageId
            if (cardMsgId != null && !adapter.toggleMode) {
                action.invoke(cardMsgId)
            }
        }
        // Tracking is sent for every tap, including throttled and skipped ones.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
