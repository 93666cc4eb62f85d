/*
 * Opens a system web link in one of two ways: a new-tab request goes to onSystemToWeb with the
 * NEW_WEB_TAB_OPEN type and the tenant id, and any other link gets a token appended and is routed
 * through SchemeRouter.
 */
package com.quavano.im.chat.detail

import com.drake.brv.BindingAdapter
import com.quavano.model.im.resp.AppOpenType
import com.quavano.module.manager.WygUserManager
import app.jump.SchemeRouter

class SystemWebOpener(
    private val onSystemToWeb: (String, String, String, Boolean) -> Unit,
    private val holder: BindingAdapter.BindingViewHolder,
) : (String, String, Boolean) -> Unit {
    override fun invoke(url: String, tenantId: String, openNewTab: Boolean) {
        if (openNewTab) {
            onSystemToWeb(
                url,
                AppOpenType.NEW_WEB_TAB_OPEN.name,
                tenantId,
                true
            )
            // The early return stops the new-tab case from also routing the URL below.
            return
        }
        // 判断url里面是否自带参数
        val openUrl: String = if (url.contains("?")) {
            url + "&tab_win=true&token=" + WygUserManager.instanceLazy.tokenFor(url)
        } else {
            url + "?tab_win=true&token=" + WygUserManager.instanceLazy.tokenFor(url)
        }
        SchemeRouter.open(holder.context, openUrl)
    }
}
