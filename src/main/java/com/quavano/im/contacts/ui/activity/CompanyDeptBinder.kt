/*
 * Binds one company row: the company name, then a dash and the department names joined by slashes,
 * as in companyName-Sales/East; when no department gives any text, only the company name shows.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.im.databinding.ImItemColleagueCompanyBinding
import com.quavano.model.contact.entity.resp.TenantEmployeeInfo

val CompanyDeptBinder: BindingAdapter.BindingViewHolder.() -> Unit = {
    val model = getBinding<ImItemColleagueCompanyBinding>()
    var tenantName = ""
    getModel<TenantEmployeeInfo>().employeeDeptInfos?.let {
        it.forEach {
            // A null or empty name adds nothing while the result is still empty, so the next name
            // starts without a leading slash.
            tenantName += if (tenantName.isEmpty()) {
                it.deptName ?: ""
            } else {
                "/${it.deptName ?: ""}"
            }
        }
    }
    model.tvName.text = if (tenantName.isEmpty()) {
        getModel<TenantEmployeeInfo>().companyName
    } else {
        "${getModel<TenantEmployeeInfo>().companyName}-$tenantName"
    }
}
