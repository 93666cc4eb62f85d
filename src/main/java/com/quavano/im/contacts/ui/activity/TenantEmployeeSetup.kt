/*
 * Sets up a binding adapter to show TenantEmployeeInfo rows as the company name followed by the
 * employee's departments, in the shared colleague-company item layout.
 */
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
            val mModel = getModel<TenantEmployeeInfo>()
            val dataBinding = getBinding<ImItemColleagueCompanyBinding>()
            var deptName = ""
            mModel.employeeDeptInfos?.forEach {
                // Null department names are skipped, and a slash goes before a name only once the
                // text is non-empty, so [null, "A", "B"] gives "A/B".
                deptName += if (deptName.isEmpty()) it.deptName ?: "" else it.deptName?.let { name -> "/$name" } ?: ""
            }
            // With no usable department names, including a null or empty list, only the company
            // name shows; otherwise "C" and "A/B" give "C-A/B".
            dataBinding.itemColleagueCompanyName.text = if (deptName.isEmpty()) mModel.companyName else mModel.companyName + "-" + deptName
        }
    }
}
