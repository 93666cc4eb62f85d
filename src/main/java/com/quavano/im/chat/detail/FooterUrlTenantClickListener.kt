/*
 * Sends a throttled click to openUrl with the footer's content URL, the new-web-tab opening type
 * and the tenant id; the code matches FooterUrlClickListener line for line.
 */
package com.quavano.im.chat.detail

import android.view.View
import com.quavano.model.im.resp.AppOpenType
import com.quavano.model.im.resp.ImChatMsgModel
import throttle.ClickThrottle

class FooterUrlTenantClickListener(
    private val view: View,
    private val interval: Long,
    private val model: ImChatMsgModel,
    private val openUrl: (String, String, String, Boolean) -> Unit
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // 同一视图在间隔内的重复点击被忽略
        if (view.hashCode() != ClickThrottle.lastViewHash) {
            // Storing the hash resets the throttle for a newly touched view, so its first click is
            // never dropped.
            ClickThrottle.lastViewHash = view.hashCode()
        } else if (System.currentTimeMillis() - ClickThrottle.lastClickTime <= interval) {
            return
        }
        ClickThrottle.lastClickTime = System.currentTimeMillis()
        val appOpenUrl = model.footer?.appContentUrl ?: ""
        if (appOpenUrl.isNotEmpty()) {
            // A null footer or tenantId gives an empty tenant id rather than skipping the call.
            val tenantId = model.footer?.tenantId?:""
            openUrl(appOpenUrl, AppOpenType.NEW_WEB_TAB_OPEN.name, tenantId, true)
        }
    }
}
