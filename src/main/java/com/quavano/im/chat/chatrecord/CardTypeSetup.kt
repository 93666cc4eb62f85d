/*
 * Sets up a list adapter so that card-info rows are inflated from a share-card layout, bound by
 * ChatShareCardBinder, and handled on a tap of their root view. The tap handler reads flags from
 * the owning fragment to choose one of three paths. With recordSearch set, it opens the card's
 * link, switching tenant first when needed. With formChat set, it offers forwarding. Otherwise it
 * navigates to the collect detail page.
 */
package com.quavano.im.chat.chatrecord

import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.im.resp.ImCardInfoResp
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.module.manager.WygUserManager
import com.quavano.view.kotlinextension.booleanOrFalse
import app.prefs.AppPrefs
import app.jump.SchemeRouter
import app.routes.ImRoutes
import util.ResourceUtils

internal class CardTypeSetup(
    private val fragment: ChatRecordLinkFragment,
    private val model: ImChatMsgModel
) : (BindingAdapter, RecyclerView) -> Unit {
    /**
     * Only the adapter is configured; the RecyclerView argument is never read.
     */
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        setup.addType<ImCardInfoResp>(R.layout.im_layout_chat_share_card_msg2)
        setup.onBind(ChatShareCardBinder(fragment))
        setup.onClick(R.id.root) {
            val item = getModel<ImCardInfoResp>()
            // recordSearch is checked before formChat, so when both are true the link path wins.
            if (fragment.recordSearch) {
                if (item.appContentUrl.isNullOrEmpty()) {
                    ToastUtils.showShort(ResourceUtils.getString(R.string.im_tip_link_empty)); return@onClick
                }
                // With no logged-in user or tenant this is empty, so any non-empty card tenantId
                // counts as a different tenant.
                val currentTenant = WygUserManager.getInstance().userInfo?.tenant?.tenantId ?: ""
                // 链接属于其他租户时，先切换租户再打开
                if (item.isSwitchTenant.booleanOrFalse() && item.tenantId != currentTenant && !item.tenantId.isNullOrEmpty()) {
                    // 仅在尚未记录时保存当前租户
                    if (AppPrefs.ChatPrefs.switchTenantCache.isEmpty()) {
                        // This keeps the first tenant recorded, so a chain of switches does not
                        // overwrite it.
                        AppPrefs.ChatPrefs.switchTenantCache = currentTenant
                    }
                    // In this branch nothing opens the URL; it and the target tenant id are left
                    // on the fragment, and linkTitle is what is passed to switchTenant.
                    fragment.pendingUrl = item.appContentUrl ?: ""
                    fragment.linkTitle = item.tenantId ?: ""
                    fragment.enterpriseViewModel.switchTenant(fragment.linkTitle)
                } else {
                    val url = item.appContentUrl ?: ""
                    val token = WygUserManager.getInstance().tokenFor(url)
                    // For example, "a/b" becomes "a/b?tab_win=true&token=T" and "a/b?x=1" becomes
                    // "a/b?x=1&tab_win=true&token=T"; the token is inserted unencoded.
                    val finalUrl = if (url.contains("?")) "$url&tab_win=true&token=$token"
                                   else "$url?tab_win=true&token=$token"
                    SchemeRouter.open(context, finalUrl)
                }
            } else if (fragment.formChat) {
                // These branches read the record message model, not the clicked card item.
                if (model.isRetract.booleanOrFalse()) ToastUtils.showShort("收藏消息已撤回")
                else fragment.showForwardDialog(model)
            } else {
                ImRoutes.CollectDetailRoute.buildPostcard(model.id).navigation()
            }
        }
    }

}
