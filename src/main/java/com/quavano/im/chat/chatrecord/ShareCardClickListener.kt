/*
 * On click, forwards a collected message through the fragment's forward dialog, or shows a toast
 * if the message has been retracted. Clicks are throttled by the shared ClickThrottle state, in
 * the same way as the other record listeners.
 */
package com.quavano.im.chat.chatrecord

import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.view.kotlinextension.booleanOrFalse
import throttle.ClickThrottle

/**
 * 带防抖的点击：同一 View 在间隔时间内的重复点击会被忽略。
 */
class ShareCardClickListener(
    private val targetView: View,
    private val intervalMillis: Long,
    private val model: ImChatMsgModel,
    private val fragment: ChatRecordLinkFragment
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(clickedView: View) {

        val clickedViewHash = targetView.hashCode()

        if (clickedViewHash != ClickThrottle.lastHash) {
            ClickThrottle.lastHash = targetView.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            // A null isRetract counts as not retracted, so the forward dialog opens.
            if (model.isRetract.booleanOrFalse()) {
                ToastUtils.showShort("收藏消息已撤回")
            } else fragment.showForwardDialog(model)
        } else {
            // 是同一个 View，判断时间间隔
            if (System.currentTimeMillis() - ClickThrottle.lastClickTime > intervalMillis) {
                // lastClickTime advances only on accepted clicks, so with a 1000 ms interval,
                // clicks on this view at 0, 600 and 1100 ms accept the first and the third.
                ClickThrottle.lastClickTime = System.currentTimeMillis()
                // 符合间隔要求，执行你的点击逻辑
                if (model.isRetract.booleanOrFalse()) {
                    ToastUtils.showShort("收藏消息已撤回")
                } else fragment.showForwardDialog(model)
            }
        }

        // Analytics tracking runs for every click, including the ones the throttle ignores.
        SensorsDataAutoTrackHelper.trackViewOnClick(clickedView)
    }
}
