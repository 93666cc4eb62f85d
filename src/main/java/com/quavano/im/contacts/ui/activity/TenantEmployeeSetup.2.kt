package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemColleagueCompanyBinding
import com.quavano.model.contact.entity.resp.TenantEmployeeInfo

internal object TenantEmployeeSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        setup.addType<TenantEmployeeInfo>(R.layout.im_item_colleague_company)
        setup.onBind {
            val model: TenantEmployeeInfo = getModel()
            val binding = getBinding<ImItemColleagueCompanyBinding>()
            var deptStr = ""
            model.employeeDeptInfos?.forEach {
                // Department names are joined with "/" and no leading slash. A null or empty first
                // name leaves deptStr empty, so the next name starts without a slash.
                deptStr += if (deptStr.isEmpty()) {
                    it.deptName ?: ""
                } else {
                    "/" + it.deptName
                }
            }
            // Example: company "A" with departments "X" and "Y" shows "A-X/Y"; with no departments
            // it shows just "A".
            binding.companyName.text =
                if (deptStr.isEmpty()) model.companyName else "${model.companyName}-$deptStr"
        }
    }

}
