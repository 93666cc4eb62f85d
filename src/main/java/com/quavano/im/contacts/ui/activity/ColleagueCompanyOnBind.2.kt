package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.im.databinding.ImItemColleagueCompanyBinding
import com.quavano.model.contact.entity.resp.TenantEmployeeInfo

/**
 * 功能:多个公司展示绑定逻辑
 *
 * */
internal val ColleagueCompanyOnBind = { holder: BindingAdapter.BindingViewHolder ->
    val item = holder.getModel<TenantEmployeeInfo>()
    with(holder.getBinding<ImItemColleagueCompanyBinding>()) {
        var targetStr = ""
        // 拼接部门名称
        item.employeeDeptInfos?.forEach {
            // Joins department names with "/". For example, Sales then East give "Sales/East".
            targetStr += if (targetStr.isEmpty()) {
                it.deptName ?: ""
            } else {
                "/${it.deptName}"
            }
        }
        // 判断是否需要拼接，缺少部门名称不需要拼接
        if(targetStr.isEmpty())
            // With no departments, only the company name shows. Otherwise it reads
            // "Company-Sales/East".
            itemColleagueCompanyName.text = item.companyName
        else
            itemColleagueCompanyName.text = "${item.companyName}-$targetStr"
    }
}
