/*
 * Uses the same throttle logic as the no-argument listener, but hands the model fixed at
 * construction to the callback. Because the throttle state is global, a click on a different view
 * in between clears the same-view wait.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.ImChatMsgModel
import throttle.ClickThrottle

/**
 * 点击监听器扩展（处理防抖）
 */
class ModelCallbackClickListener(
    private val target: View,
    private val interval: Long,
    private val callback: (ImChatMsgModel) -> Unit,
    private val model: ImChatMsgModel
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // 防抖处理
        if (target.hashCode() != ClickThrottle.instance.lastViewHash()) {
            ClickThrottle.instance.setLastViewHash(target.hashCode())
            ClickThrottle.instance.setLastClickTime(System.currentTimeMillis())
            callback(model)
        } else {
            if (System.currentTimeMillis() - ClickThrottle.instance.lastClickTime() > interval) {
                ClickThrottle.instance.setLastClickTime(System.currentTimeMillis())
                callback(model)
            }
        }
        // This is reached on every path, so throttled clicks that ran no callback are tracked too.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
