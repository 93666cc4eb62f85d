/*
 * Handles a click on a search result card by choosing a ForwardType from the clicked row's result
 * type, passing it to the activity's onForwardTypeSelected, then redrawing every row. It is a
 * Function2, so it can be passed where a (holder, Int) callback is expected.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.model.contact.entity.enum_.ForwardType
import com.quavano.model.contact.entity.resp.CreateApprovalResult
import com.quavano.model.contact.entity.resp.CreateColleagueResult
import com.quavano.model.contact.entity.resp.CreateFriendResult
import com.quavano.model.contact.entity.resp.CreateGroupResult
import com.quavano.model.contact.entity.resp.RecentContactResult

/**
 * 类名    SearchResultClickHandler
 *
 * 描述    搜索结果点击事件
 *
 */
class SearchResultClickHandler(private val activity: VideoSearchAddMemberActivity, private val adapter: BindingAdapter) :
    Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, id: Int) {
        // The model is read as Any so each branch can type-check it. A model matching none of the
        // five result types falls through with no activity call and no refresh.
        val model = holder.getModel<Any>()
        if (model is CreateColleagueResult) {
            activity.onForwardTypeSelected(ForwardType.COLLEAGUE)
            // The refresh runs after the activity call, so every row rebinds from whatever state
            // that call left.
            adapter.notifyDataSetChanged()
        } else if (model is CreateApprovalResult) {
            activity.onForwardTypeSelected(ForwardType.APPROVAL)
            adapter.notifyDataSetChanged()
        } else if (model is RecentContactResult) {
            activity.onForwardTypeSelected(ForwardType.RECENT)
            adapter.notifyDataSetChanged()
        } else if (model is CreateFriendResult) {
            activity.onForwardTypeSelected(ForwardType.FRIEND)
            adapter.notifyDataSetChanged()
        } else if (model is CreateGroupResult) {
            activity.onForwardTypeSelected(ForwardType.GROUP)
            adapter.notifyDataSetChanged()
        }
    }
}
