/*
 * Handles a click on a category row of the combined search results. The row model's type picks the
 * ForwardType passed to the activity's selectLabel, and then the whole adapter is told to redraw.
 * The position argument is not used, and a model of any other type does nothing.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.model.contact.entity.enum_.ForwardType
import com.quavano.model.contact.entity.resp.ApprovalResult
import com.quavano.model.contact.entity.resp.ColleagueResult
import com.quavano.model.contact.entity.resp.FlexStaffResult
import com.quavano.model.contact.entity.resp.FriendResult
import com.quavano.model.contact.entity.resp.GroupResult

internal class SearchResultClickAction(val activity: NewSearchForwardActivity, val adapter: BindingAdapter) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val item: Any? = holder.getModel<Any>()
        if (item is ColleagueResult) {
            activity.selectLabel(ForwardType.COLLEAGUE)
            // notifyDataSetChanged rebinds every row, which reruns the category binding, so the
            // record lists and their select flags are rebuilt.
            adapter.notifyDataSetChanged()
        } else if(item is ApprovalResult) {
            activity.selectLabel(ForwardType.APPROVAL)
            adapter.notifyDataSetChanged()
        } else if(item is FlexStaffResult) {
            activity.selectLabel(ForwardType.FLEX_STAFF)
            adapter.notifyDataSetChanged()
        } else if(item is FriendResult) {
            activity.selectLabel(ForwardType.FRIEND)
            adapter.notifyDataSetChanged()
        } else if(item is GroupResult) {
            activity.selectLabel(ForwardType.GROUP)
            adapter.notifyDataSetChanged()
        }
    }
}
