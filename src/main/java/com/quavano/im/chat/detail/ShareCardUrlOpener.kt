/*
 * Opens a share card's link in one of two ways. With openTabWin set, the url goes unchanged to
 * onSystemToWeb along with the new-tab open type and the tenant id. Otherwise a tab_win flag and a
 * token are appended, and the result is routed through SchemeRouter with the holder's context. The
 * tenant id is used only on the first path.
 */
package com.quavano.im.chat.detail

import com.drake.brv.BindingAdapter
import app.jump.SchemeRouter
import com.quavano.model.im.resp.AppOpenType
import com.quavano.module.manager.WygUserManager

/**
 * 分享卡片跳转：
 * - openTabWin 为 true：交给 onSystemToWeb 以新标签页方式打开；
 * - 否则：拼接 tab_win 与 token 参数（token 只给应用自己网页主机的链接，其余为空）后 SchemeRouter.open。
 *
 * 普通 class：onSystemToWeb + BindingViewHolder（提供上下文）。
 */
class ShareCardUrlOpener(
    private val onSystemToWeb: (String, String, String, Boolean) -> Unit,
    private val holder: BindingAdapter.BindingViewHolder
) : (String, String, Boolean) -> Unit {
    override fun invoke(url: String, tenantId: String, openTabWin: Boolean) {
        if (openTabWin) {
            onSystemToWeb(
                url,
                AppOpenType.NEW_WEB_TAB_OPEN.name,
                tenantId,
                true
            )
        } else {
            // The separator depends on whether the url already has a query. A url containing ?
            // gets &tab_win=true&token=..., and any other gets ?tab_win=true&token=... instead.
            val targetUrl = if (url.contains("?")) {
                "$url&tab_win=true&token=${WygUserManager.instanceLazy.tokenFor(url)}"
            } else {
                "$url?tab_win=true&token=${WygUserManager.instanceLazy.tokenFor(url)}"
            }
            SchemeRouter.open(holder.context, targetUrl)
        }
    }
}
