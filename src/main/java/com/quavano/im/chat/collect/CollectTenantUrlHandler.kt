/*
 * Opens a link from the collect detail screen, switching tenant first when the link needs one. If
 * the link's tenant differs from the current user's tenant, the handler records the user's tenant
 * once, stores the URL and tenant on the activity, and asks the enterprise view model to switch.
 * Otherwise it opens the URL at once, with tab_win and a token appended.
 */
package com.quavano.im.chat.collect

import com.drake.brv.BindingAdapter
import com.quavano.module.manager.WygUserManager
import app.jump.SchemeRouter
import app.prefs.AppPrefs

internal class CollectTenantUrlHandler(
    private val activity: CollectDetailActivity,
    private val holder: BindingAdapter.BindingViewHolder,
) : (String, String, Boolean) -> Unit {

    override fun invoke(url: String, tenantId: String, hasTenant: Boolean) {
        if (hasTenant) {
            val publicTenantId = WygUserManager.instance.userInfo?.tenant?.tenantId ?: ""
            if (tenantId != publicTenantId) {
                val cachedTenantId = AppPrefs.ChatPrefs.switchTenantCache
                // Only the first switch records the user's tenant, so later switches keep the
                // tenant that was recorded first.
                if (cachedTenantId.isEmpty()) {
                    AppPrefs.ChatPrefs.switchTenantCache = publicTenantId
                }
                activity.apply {
                    this.pendingUrl = url
                    this.fileTitle = tenantId
                    this.enterpriseViewModel.switchTenant(fileTitle)
                }
            } else {
                // The parameters are joined with & when the URL already has a query, e.g. a?x=1
                // becomes a?x=1&tab_win=true&token=…, and with ? otherwise.
                SchemeRouter.open(
                    holder.context,
                    if (url.contains("?")) "$url&tab_win=true&token=${WygUserManager.instance.tokenFor(url)}" else "$url?tab_win=true&token=${WygUserManager.instance.tokenFor(url)}"
                )
            }
        } else {
            SchemeRouter.open(
                holder.context,
                if (url.contains("?")) "$url&tab_win=true&token=${WygUserManager.instance.tokenFor(url)}" else "$url?tab_win=true&token=${WygUserManager.instance.tokenFor(url)}"
            )
        }
    }
}
