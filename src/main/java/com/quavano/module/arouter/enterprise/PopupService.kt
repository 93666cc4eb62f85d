/*
 * Declares an ARouter provider contract that builds a ListPopup from Int-indexed tenants, the
 * current tenant id and a String callback.
 */
package com.quavano.module.arouter.enterprise

import android.content.Context
import app.popup2.ListPopup
import com.alibaba.android.arouter.facade.template.IProvider
import com.quavano.model.personal.Tenant

interface PopupService:IProvider {
    fun createPopup(
        context: Context,
        currentTenantId: String,
        enterpriseList: List<Pair<Int,Tenant>>,
        switchAction: (String) -> Unit,
    ): ListPopup
}
