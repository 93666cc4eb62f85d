/*
 * Handles a click on a section row of the combined search results. The model's type decides which
 * ForwardType the activity switches to through selectLabel, and the whole adapter is then
 * refreshed.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.model.contact.entity.enum_.ForwardType
import com.quavano.model.contact.entity.resp.CreateApprovalResult
import com.quavano.model.contact.entity.resp.CreateColleagueResult
import com.quavano.model.contact.entity.resp.CreateFriendResult
import com.quavano.model.contact.entity.resp.CreateGroupResult
import com.quavano.model.contact.entity.resp.RecentContactResult

class SearchAllItemClick(
    private val activity: NewSearchCreateActivity,
    private val adapter: BindingAdapter
) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    /**
     * p2 is not used. A model that is none of the five result types changes no label and triggers
     * no refresh.
     */
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        val model = p1.getModel<Any>()
        if (model is CreateColleagueResult) {
            activity.selectLabel(ForwardType.COLLEAGUE)
            // notifyDataSetChanged runs after selectLabel, so every row rebinds against the
            // activity state as it stands after the label switch.
            adapter.notifyDataSetChanged()
        } else if (model is CreateApprovalResult) {
            activity.selectLabel(ForwardType.APPROVAL)
            adapter.notifyDataSetChanged()
        } else if (model is RecentContactResult) {
            activity.selectLabel(ForwardType.RECENT)
            adapter.notifyDataSetChanged()
        } else if (model is CreateFriendResult) {
            activity.selectLabel(ForwardType.FRIEND)
            adapter.notifyDataSetChanged()
        } else if (model is CreateGroupResult) {
            activity.selectLabel(ForwardType.GROUP)
            adapter.notifyDataSetChanged()
        }
    }
}
