/*
 * Registers the project-list item layout for FlexStaffProjectList models on the given
 * BindingAdapter. It then binds each item by writing the model's projectName into the item's name
 * text view.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.im.databinding.ImItemColleagueCompanyBinding
import com.quavano.model.contact.entity.resp.FlexStaffProjectList

//项目列表设置
internal object NewSearchForwardActivityColleagueSetup {
    operator fun invoke(setup: BindingAdapter, it: RecyclerView) {
        with(setup) {
            addType<FlexStaffProjectList>(R.layout.im_item_colleague_company)
            // onBind casts every bound model to FlexStaffProjectList, so only that model type may
            // be placed in this adapter.
            onBind {
                val list = getModel<FlexStaffProjectList>()
                val binding = getBinding<ImItemColleagueCompanyBinding>()
                with(binding) {
                    itemColleagueCompanyName.text = list.projectName
                }
            }
        }
    }
}
