/*
 * Forwards a click on a department search row to the activity, passing that row's DeptSearchResp
 * model and its model position.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.model.contact.entity.resp.DeptSearchResp

internal class DeptItemClick(
    private val activity:NewSearchCreateActivity
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, view: Int) {
        val model = holder.getModel<DeptSearchResp>()

        activity.onItemClick(model, holder.modelPosition)
    }
}
