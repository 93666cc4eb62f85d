/*
 * Handles a tap on a company row by reading the row's MyCompanyResp model and navigating to the
 * company info route with its tenantId and name.
 */
package com.quavano.im.contacts_new.ui.activity

import app.routes.ContactNewRoutes
import com.drake.brv.BindingAdapter
import com.quavano.model.contact.entity.resp.MyCompanyResp

internal object CompanyClickHandler : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val itemData = holder.getModel<MyCompanyResp>()
        ContactNewRoutes.CompanyInfoRoute.build(
            itemData.tenantId,
            itemData.name
        ).navigation()
    }
}
