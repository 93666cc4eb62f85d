/*
 * Opens the company card for the clicked row by building a route postcard from the model's
 * tenantId and navigating. The position is not used.
 */
package com.quavano.im.contacts_new.ui.activity

import app.routes.ContactRoutes
import com.drake.brv.BindingAdapter
import com.quavano.model.contact.entity.resp.MyCompanyOuterResp

internal object CompanyItemOnClick : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val data = holder.getModel<MyCompanyOuterResp>()
        ContactRoutes.CardCompanyRoute.buildPostcard(data.tenantId)
            .navigation()
    }
}
