/*
 * Copies model.phone to the clipboard under the label Label and shows a short toast, behind the
 * shared ClickThrottle check on target.
 */
package com.quavano.im.chat.detail

import android.view.View
import clipboard.ClipboardUtil
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.PhoneRequestModel
import throttle.ClickThrottle

class CopyPhoneClickListener(
    private val target: View,
    private val delayMs: Long,
    private val model: PhoneRequestModel
) : View.OnClickListener {
    @SensorsDataInstrumented
    override fun onClick(view: View) {
        val hash = target.hashCode()
        if (hash != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = hash
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            ClipboardUtil.copyText("Label", model.phone)
            ToastUtils.showShort("已复制手机号")
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > delayMs) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            ClipboardUtil.copyText("Label", model.phone)
            ToastUtils.showShort("已复制手机号")
        }
        // Tracking is reported even for dropped taps.
        SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }
}
