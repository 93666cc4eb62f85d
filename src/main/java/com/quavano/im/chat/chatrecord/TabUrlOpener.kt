/*
 * Opens a tab URL from a chat record row. In enterprise mode, a URL for another tenant is not
 * opened: the activity keeps the URL and tenant id and asks its enterprise view model to switch
 * tenant. Otherwise tab_win and a token are appended and the scheme router opens the result.
 */
package com.quavano.im.chat.chatrecord

import com.drake.brv.BindingAdapter
import com.quavano.module.manager.WygUserManager
import app.jump.SchemeRouter
import app.prefs.AppPrefs

internal class TabUrlOpener(
    private val activity: ChatRecordActivity,
    private val holder: BindingAdapter.BindingViewHolder
) : (String, String, Boolean) -> Unit {
    override fun invoke(url: String, tenantId: String, enterpriseMode: Boolean) {
        if (enterpriseMode) {
            val currentTenantId =
                WygUserManager.getInstance().userInfo?.tenant?.tenantId.orEmpty()
            if (tenantId != currentTenantId) {
                // The current tenant id is saved only while the cache is empty, so a later switch
                // keeps the first saved id.
                if (AppPrefs.ChatPrefs.switchTenantCache.isEmpty()) {
                    AppPrefs.ChatPrefs.switchTenantCache = currentTenantId
                }
                activity.tabUrl = url
                activity.tabTitle = tenantId
                activity.enterpriseViewModel.switchTenant(activity.tabTitle)
            } else {
                // The code joins with & when the URL already has a query, so "a?x=1" becomes
                // "a?x=1&tab_win=true&token=…", and otherwise joins with ?.
                val fullUrl = if (url.contains("?")) {
                    "$url&tab_win=true&token=${WygUserManager.getInstance().tokenFor(url)}"
                } else {
                    "$url?tab_win=true&token=${WygUserManager.getInstance().tokenFor(url)}"
                }
                SchemeRouter.open(holder.context, fullUrl)
            }
        } else {
            val fullUrl = if (url.contains("?")) {
                "$url&tab_win=true&token=${WygUserManager.getInstance().tokenFor(url)}"
            } else {
                "$url?tab_win=true&token=${WygUserManager.getInstance().tokenFor(url)}"
            }
            SchemeRouter.open(holder.context, fullUrl)
        }
    }
}
