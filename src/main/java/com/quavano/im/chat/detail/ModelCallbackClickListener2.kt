/*
 * Hands the bound ImChatMsgModel to callback, throttled through the shared ClickThrottle state. A
 * click on a different anchor than the last recorded one fires at once, while a repeat on the same
 * anchor fires only after more than throttleMillis since the last accepted click.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.ImChatMsgModel
import throttle.ClickThrottle

class ModelCallbackClickListener2(private val anchor: View, private val throttleMillis: Long,
                                  private val callback: (ImChatMsgModel) -> Unit, private val model: ImChatMsgModel):View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(view: View) {
        if (anchor.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = anchor.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            callback(model)
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > throttleMillis) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            callback(model)
        }
        // Runs even when the click is dropped.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
