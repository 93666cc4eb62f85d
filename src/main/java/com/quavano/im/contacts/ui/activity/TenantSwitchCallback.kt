/*
 * On a confirmed prompt, marks the activity as pending a tenant change, then either switches to
 * the group's tenant or opens the tenant route directly.
 */
package com.quavano.im.contacts.ui.activity

import com.quavano.module.manager.WygUserManager

import app.jump.SchemeRouter

import app.constants2.ApiUrls

import app.prefs.AppPrefs

internal class TenantSwitchCallback(private val activity: GroupInfoActivity) : (Boolean) -> Unit {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            val tenantId = WygUserManager.getInstanceLazy().userInfo?.tenant?.tenantId ?: ""
            activity.pendingTenant = true
            // 群所属租户与当前租户不同时先切换租户
            if (activity.tenantId != null && activity.tenantId.toString() != tenantId) {
                // The user's current tenant id is cached in chat prefs and a loading dialog is
                // shown before the switch is requested.
                AppPrefs.ChatPrefs.switchTenantCache = tenantId
                activity.showLoadingDialog(activity)
                activity.enterpriseViewModel.switchTenant(activity.tenantId.toString())
            } else {
                SchemeRouter.open( activity, ApiUrls.tenantRoute())
            }
        }
    }
}
