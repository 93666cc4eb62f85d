/*
 * Registers FlexStaffProjectList rows with the im_item_colleague_company layout and binds only
 * projectName into the row's text view. It is a stateless object, so the same instance can be
 * handed to setup for any list of these projects.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemColleagueCompanyBinding
import com.quavano.model.contact.entity.resp.FlexStaffProjectList

internal object FlexStaffProjectSetup : (BindingAdapter, RecyclerView) -> Unit {


    override fun invoke(bindingAdapter: BindingAdapter, recyclerView: RecyclerView) {
        bindingAdapter.addType<FlexStaffProjectList>(R.layout.im_item_colleague_company)
        bindingAdapter.onBind {
            val record = getModel<FlexStaffProjectList>()
            val itemBinding = getBinding<ImItemColleagueCompanyBinding>()
            itemBinding.apply {
                itemColleagueCompanyName.text = record.projectName
            }
        }
    }

}
