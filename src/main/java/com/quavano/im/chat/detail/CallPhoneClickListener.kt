/*
 * Throttles taps on target and, when a tap passes, hands the model's phone and userName to action.
 * The throttle state is the ClickThrottle hash and time, which every listener here shares, so taps
 * on other views affect it.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.PhoneRequestModel
import throttle.ClickThrottle

class CallPhoneClickListener(
    private val target: View,
    private val delayMs: Long,
    private val action: (phone: String, name: String) -> Unit,
    private val model: PhoneRequestModel
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val hash = target.hashCode()
        if (hash != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = hash
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            action(model.phone, model.userName)
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delayMs) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            action(model.phone, model.userName)
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
