/*
 * Opens a chat message's footer web link on click, suppressing repeat clicks through process-wide
 * state in ClickThrottle. The hash of the last clicked view and the click time are shared by every
 * instance, so a click on a different view always passes and restarts the timer. Analytics
 * tracking runs on every click, whether or not the link opened.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.AppOpenType
import com.quavano.model.im.resp.ImChatMsgModel
import throttle.ClickThrottle

/**
 * 聊天消息 Web 打开：全局点击节流（`ClickThrottle`，同一 View 在 [interval] 内只响应一次）+ 埋点；
 * 继承 [View.OnClickListener]，onClick 末尾调用 [SensorsDataAutoTrackHelper]。
 */
class ThrottledWebOpenClickListener(
    private val view: View,
    private val interval: Long,
    private val model: ImChatMsgModel,
    private val onOpen: (String, String, String, Boolean) -> Unit
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        // The hash compared is that of the constructor's view, not of v. Example with interval
        // 500: clicks on one view at 1000 and 1400 open once. A click at 1600 opens again because
        // 600 > 500, while one at exactly 1500 would not.
        if (view.hashCode() != ClickThrottle.lastClickViewHash) {
            ClickThrottle.lastClickViewHash = view.hashCode()
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            openWebUrl()
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime > interval) {
            ClickThrottle.lastClickTime = System.currentTimeMillis()
            openWebUrl()
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    private fun openWebUrl() {
        // A missing footer or an empty url opens nothing, though the throttle state has already
        // been updated by then.
        val appContentUrl = model.footer?.appContentUrl ?: ""
        if (appContentUrl.isNotEmpty()) {
            onOpen(
                appContentUrl,
                AppOpenType.NEW_WEB_TAB_OPEN.name,
                model.footer?.tenantId ?: "",
                true
            )
        }
    }
}
