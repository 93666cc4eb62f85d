/*
 * Forwards the first card's id only when the click clears a throttle. The throttle's state lives
 * in the shared ClickThrottle object, so clicks handled by other listeners that use it count too.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.drake.brv.BindingAdapter
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.ImChatMsgModel
import throttle.ClickThrottle

/**
 * Hands the first card's id to onCardClick. Nothing is called when the list is empty, the id is
 * null, or adapter.toggleMode is true.
 */
class CardMessageIdClickListener(private val anchor: View, private val throttleMillis: Long,
                                 private val model: ImChatMsgModel, private val adapter: BindingAdapter,
                                 private val onCardClick: (String) -> Unit):View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        // A click on a different anchor than the last recorded one always passes, and recording
        // its hash puts later clicks on it under throttleMillis.
        if (anchor.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = anchor.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            model.cardMessageList?.takeIf { it.isNotEmpty() }?.get(0)?.let { card ->
                card.id?.takeIf { !adapter.toggleMode }?.let(onCardClick)
            }
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > throttleMillis) {
            // This is reached only for a repeat on the same anchor. With throttleMillis 500 and
            // the last accepted click at 1000, a click at 1400 is dropped without updating the
            // time, and one at 1501 passes.
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            model.cardMessageList?.takeIf { it.isNotEmpty() }?.get(0)?.let { card ->
                card.id?.takeIf { !adapter.toggleMode }?.let(onCardClick)
            }
        }
        // Runs even for clicks the throttle drops.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
