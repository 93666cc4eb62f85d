/*
 * Forwards a clicked recent-contact row's model and its current model position to the activity's
 * onItemClick, the same call the row's check box makes.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.model.contact.entity.resp.RecentContactsResp

internal class RecentContactsClickListener(private val activity: NewSearchCreateActivity) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, index: Int) {
        activity.onItemClick(
            holder.getModel<RecentContactsResp>(),
            holder.modelPosition
        )
    }
}
