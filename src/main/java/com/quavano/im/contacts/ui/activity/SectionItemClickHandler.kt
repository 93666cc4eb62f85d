/*
 * Handles a click on a section block: it maps the clicked model's result type to a SearchNewType,
 * asks the activity to switch to it, then refreshes the whole adapter passed in.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.quavano.model.contact.entity.enum_.SearchNewType
import com.quavano.model.contact.entity.resp.ApprovalMemberResult
import com.quavano.model.contact.entity.resp.ColleagueResult
import com.quavano.model.contact.entity.resp.FriendResult
import com.quavano.model.contact.entity.resp.GroupUserResult
import com.quavano.model.contact.entity.resp.OtherContactsResult

/**
 * 板块项点击处理器：点击各数据源板块时切换到对应的搜索类型并刷新列表。
 */
private class SectionItemClickHandler(
    private val activity: SearchContactsNewActivity,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {

    /**
     * The model is read from the holder rather than looked up by position. A model of any other
     * type causes neither a switch nor a refresh.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val resp = holder.getModel<Any>()
        if (resp is ColleagueResult) {
            // The switch comes first, so notifyDataSetChanged redraws after the search type has
            // changed.
            activity.switchSearchType(SearchNewType.COLLEAGUE)
            adapter.notifyDataSetChanged()
        } else if (resp is OtherContactsResult) {
            activity.switchSearchType(SearchNewType.OTHER_CONTACTS)
            adapter.notifyDataSetChanged()
        } else if (resp is ApprovalMemberResult) {
            activity.switchSearchType(SearchNewType.APPROVAL_MEMBER)
            adapter.notifyDataSetChanged()
        } else if (resp is FriendResult) {
            activity.switchSearchType(SearchNewType.FRIEND)
            adapter.notifyDataSetChanged()
        } else if (resp is GroupUserResult) {
            activity.switchSearchType(SearchNewType.GROUP_MEMBER)
            adapter.notifyDataSetChanged()
        }
    }
}
