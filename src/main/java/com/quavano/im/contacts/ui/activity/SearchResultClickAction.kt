package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.model.contact.entity.enum_.ForwardType
import com.quavano.model.contact.entity.resp.ApprovalResult
import com.quavano.model.contact.entity.resp.ColleagueResult
import com.quavano.model.contact.entity.resp.FlexStaffResult
import com.quavano.model.contact.entity.resp.FriendResult
import com.quavano.model.contact.entity.resp.GroupResult

/**
 * Tapping a section switches the activity to that result type's label. Items of other types do
 * nothing.
 */
internal class SearchResultClickAction(val activity: NewSearchForwardActivity, val adapter: BindingAdapter) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val item: Any? = holder.getModel<Any>()
        if (item is ColleagueResult) {
            NewSearchForwardActivity.onLabelSelected(activity,ForwardType.COLLEAGUE)
            // A full dataset refresh is used, so every section rebinds. The position argument is
            // not used.
            adapter.notifyDataSetChanged()
        } else if(item is ApprovalResult) {
            NewSearchForwardActivity.onLabelSelected(activity,ForwardType.APPROVAL)
            adapter.notifyDataSetChanged()
        } else if(item is FlexStaffResult) {
            NewSearchForwardActivity.onLabelSelected(activity,ForwardType.FLEX_STAFF)
            adapter.notifyDataSetChanged()
        } else if(item is FriendResult) {
            NewSearchForwardActivity.onLabelSelected(activity,ForwardType.FRIEND)
            adapter.notifyDataSetChanged()
        } else if(item is GroupResult) {
            NewSearchForwardActivity.onLabelSelected(activity,ForwardType.GROUP)
            adapter.notifyDataSetChanged()
        }
    }
}
