/*
 * When a throttled click is accepted, opens the message footer's app content URL through the
 * callback, asking for a new web tab and passing the footer's tenant id.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.quavano.model.im.resp.AppOpenType
import com.quavano.model.im.resp.ImChatMsgModel
import throttle.ClickThrottle

/**
 * 打开网页点击监听器（处理防抖）
 */
class WebLinkClickListener(
    private val target: View,
    private val interval: Long,
    private val model: ImChatMsgModel,
    private val callback: (String, String, String, Boolean) -> Unit
) : View.OnClickListener {

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // 防抖处理
        if (target.hashCode() != ClickThrottle.instance.lastViewHash()) {
            ClickThrottle.instance.setLastViewHash(target.hashCode())
            ClickThrottle.instance.setLastClickTime(System.currentTimeMillis())
            openWebLink()
        } else {
            if (System.currentTimeMillis() - ClickThrottle.instance.lastClickTime() > interval) {
                ClickThrottle.instance.setLastClickTime(System.currentTimeMillis())
                openWebLink()
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 打开网页
     */
    private fun openWebLink() {
        // A null footer, a null URL or an empty URL all end up as an empty string. The callback is
        // then skipped, and the click is only recorded and tracked.
        val url: String = model.footer?.appContentUrl?.takeIf { it.isNotEmpty() } ?: ""
        if (url.isNotEmpty()) {
            // The open type is passed by its enum name, and a null tenant id becomes an empty
            // string.
            callback(url, AppOpenType.NEW_WEB_TAB_OPEN.name, model.footer?.tenantId ?: "", true)
        }
    }
}
