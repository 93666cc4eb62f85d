/*
 * Registers the approval and flex-staff project list types on one shared item layout and sends the
 * binding of all rows to ProjectBinder.
 */
package com.quavano.im.contacts.ui.activity

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.quavano.im.R
import com.quavano.model.contact.entity.resp.ApprovalProjectList
import com.quavano.model.contact.entity.resp.FlexStaffProjectList

internal object ProjectListSetup : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) {
        setup.addType<ApprovalProjectList>(R.layout.im_item_colleague_company)
        setup.addType<FlexStaffProjectList>(R.layout.im_item_colleague_company)
        // One bind callback serves both registered model types, so ProjectBinder receives rows of
        // either type.
        setup.onBind(ProjectBinder)
    }

}
