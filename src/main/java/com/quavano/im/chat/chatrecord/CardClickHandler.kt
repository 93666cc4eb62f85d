/*
 * Handles a tap on a link card in the chat record list, choosing between opening the link,
 * switching tenant first, forwarding, or opening the collect detail. In search mode, the link is
 * opened through SchemeRouter with tab_win and token query parameters added. A card from another
 * tenant instead stores the URL and tenant id on the fragment and asks enterpriseViewModel to
 * switch tenant. Outside search mode, the handler either offers forwarding (formChat) or navigates
 * to the collect detail page by message id.
 */
package com.quavano.im.chat.chatrecord

import app.jump.SchemeRouter
import app.prefs.AppPrefs
import app.routes.ImRoutes
import util.ResourceUtils
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.im.resp.ImCardInfoResp
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse

class CardClickHandler(
    private val fragment: ChatRecordLinkFragment,
    private val holder: BindingAdapter.BindingViewHolder,
    private val model: ImChatMsgModel
) : (ImCardInfoResp) -> Unit {

    override fun invoke(it: ImCardInfoResp) {
        if (fragment.recordSearch) {
            val url = it.appContentUrl
            // An empty or null link only shows a toast and returns, so no routing or tenant switch
            // happens.
            if (url.isNullOrEmpty()) {
                ToastUtils.showShort(ResourceUtils.getString(R.string.im_tip_link_empty))
                return
            }
            if (it.isSwitchTenant.booleanOrFalse()) {
                val info = WygUserManager.instance.userInfo
                val currentTenant = info?.tenant?.tenantId ?: ""
                // A card with no tenant id counts as belonging to the current tenant and opens
                // directly.
                if (it.tenantId == currentTenant || it.tenantId.isNullOrEmpty()) {
                    // The separator depends on whether a query already exists. For example, "a/b"
                    // becomes "a/b?tab_win=true&token=…" and "a/b?x=1" becomes
                    // "a/b?x=1&tab_win=true&token=…".
                    val finalUrl =
                        if ((it.appContentUrl ?: "").contains("?")) "${it.appContentUrl ?: ""}&tab_win=true&token=${WygUserManager.instance.tokenFor(it.appContentUrl)}"
                        else "${it.appContentUrl ?: ""}?tab_win=true&token=${WygUserManager.instance.tokenFor(it.appContentUrl)}"
                    SchemeRouter.open(holder.context, finalUrl)
                } else {
                    // The cache is written only when empty, so repeated switches keep the first
                    // tenant recorded instead of overwriting it.
                    if (AppPrefs.ChatPrefs.switchTenantCache.isEmpty()) {
                        AppPrefs.ChatPrefs.switchTenantCache = currentTenant
                    }
                    // pendingUrl and linkTitle are set before switchTenant is called, and
                    // switchTenant receives linkTitle, which holds the target tenant id.
                    fragment.pendingUrl = it.appContentUrl ?: ""
                    fragment.linkTitle = it.tenantId ?: ""
                    fragment.enterpriseViewModel.switchTenant(fragment.linkTitle)
                }
            } else {
                val finalUrl =
                    if ((it.appContentUrl ?: "").contains("?")) "${it.appContentUrl ?: ""}&tab_win=true&token=${WygUserManager.instance.tokenFor(it.appContentUrl)}"
                    else "${it.appContentUrl ?: ""}?tab_win=true&token=${WygUserManager.instance.tokenFor(it.appContentUrl)}"
                SchemeRouter.open(holder.context, finalUrl)
            }
        } else {
            if (fragment.formChat) {
                // A retracted message shows a toast instead of the forward dialog.
                if (model.isRetract.booleanOrFalse()) {
                    ToastUtils.showShort("收藏消息已撤回")
                } else fragment.showForwardDialog(model)
            } else {
                ImRoutes.CollectDetailRoute.buildPostcard(model.id).navigation()
            }
        }
    }

}
