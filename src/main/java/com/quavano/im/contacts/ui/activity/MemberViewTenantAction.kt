/*
 * When the flag is true, clears the activity's pending-tenant state, then either loads a tenant
 * other than the user's own or opens the page for the user's own tenant.
 */
package com.quavano.im.contacts.ui.activity

import app.constants2.ApiUrls
import app.jump.SchemeRouter
import com.quavano.module.manager.WygUserManager

internal class MemberViewTenantAction(
    private val activity: GroupInfoActivity,
) : (Boolean) -> Unit {
    override fun invoke(it: Boolean) {
        if (it) {
            activity.setPendingTenant(false)
            // If user info or its tenant is null, the right side is null, so the loading branch
            // runs unless getTenantId() is also null.
            if (activity.getTenantId() != WygUserManager.instanceLazy.getUserInfo()?.tenant?.tenantId) {
                activity.showLoadingDialog(activity)
                activity.getEnterpriseViewModel().loadTenant(activity.getTenantId().toString())
            } else {
                SchemeRouter.open(activity, ApiUrls.tenantPageUrl)
            }
        }
    }
}
