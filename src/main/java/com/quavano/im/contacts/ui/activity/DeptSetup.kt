/*
 * Sets up a binding adapter so each DeptList row uses the colleague-company item layout and is
 * labelled with the tenant name given at construction.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemColleagueCompanyBinding
import com.quavano.model.contact.entity.resp.DeptList

internal class DeptSetup(private val tenantName: String) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        setup.addType<DeptList>(R.layout.im_item_colleague_company)
        setup.onBind {
            val mModel: DeptList = getModel()
            val dataBinding = getBinding<ImItemColleagueCompanyBinding>()
            // The label joins the stored tenant name and the row's department name with a hyphen,
            // so a tenant name of "T" and a department of "Sales" show "T-Sales".
            dataBinding.itemColleagueCompanyName.text = tenantName + "-" + mModel.deptName
        }
    }
}
