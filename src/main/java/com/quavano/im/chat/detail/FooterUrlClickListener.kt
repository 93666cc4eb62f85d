/*
 * Opens the message footer's content URL through the openUrl callback after a throttle check
 * shared via ClickThrottle.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.quavano.model.im.resp.AppOpenType
import com.quavano.model.im.resp.ImChatMsgModel
import throttle.ClickThrottle

class FooterUrlClickListener(
    private val view: View,
    private val interval: Long,
    private val model: ImChatMsgModel,
    private val openUrl: (String, String, String, Boolean) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 同一视图在间隔内的重复点击被忽略
        if (view.hashCode() != ClickThrottle.lastViewHash) {
            ClickThrottle.lastViewHash = view.hashCode()
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= interval) {
            return
        }
        ClickThrottle.lastClickTime = System.currentTimeMillis()
        val appOpenUrl = model.footer?.appContentUrl ?: ""
        // A missing footer or a null or empty appContentUrl ends the click silently.
        if (appOpenUrl.isNotEmpty()) {
            val tenantId = model.footer?.tenantId?:""
            // Passes the enum constant's name as a string, the tenant id with null mapped to
            // empty, and true as the last flag.
            openUrl(appOpenUrl, AppOpenType.NEW_WEB_TAB_OPEN.name, tenantId, true)
        }
    }
}
