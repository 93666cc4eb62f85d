/*
 * Binds one row of the combined search results, where each row holds a whole category of results
 * in its own nested list. The row model's type decides the title, the nested list setup, which
 * record list held by the activity is refilled, and how records are matched against the activity's
 * selected users. Every category runs the same steps in the same order: clear the shared list,
 * copy the new records in, recompute each record's select flag, give the list to the nested
 * RecyclerView, then show the "more" row only for a large enough total.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.databinding.ImItemSearchNewAllBinding
import com.quavano.model.contact.entity.resp.ApprovalResult
import com.quavano.model.contact.entity.resp.ColleagueResult
import com.quavano.model.contact.entity.resp.FlexStaffResult
import com.quavano.model.contact.entity.resp.FriendResult
import com.quavano.model.contact.entity.resp.GroupResult
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setVisibleOrGone

/**
 * Keeps the activity so each bind can reach its record lists and selected users through the static
 * accessors on NewSearchForwardActivity.
 */
internal class SearchResultBindAction(private val activity: NewSearchForwardActivity) : (BindingAdapter.BindingViewHolder) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // If the model is null or of a type not listed below, no branch matches and the row's
        // views are left as they were.
        val item: Any? = holder.getModel<Any>()
        // Bind the item view on first use and cache the binding on the holder
        val itemBinding: ImItemSearchNewAllBinding = if (holder.viewBinding == null) {
            (ImItemSearchNewAllBinding::class.java.getMethod("bind", View::class.java)
                .invoke(null, holder.itemView) as ImItemSearchNewAllBinding).also { holder.viewBinding = it }
        } else {
            // A recycled holder reuses the cached binding, so the reflective static bind call runs
            // only once per holder.
            holder.viewBinding as ImItemSearchNewAllBinding
        }
        if(item is ColleagueResult) {
            itemBinding.imItemSearchNewAllTitle.setText("同事")
            itemBinding.imItemSearchNewAllRv.linear().setup(ColleagueListSetup(activity))
            // Clearing first drops records from an earlier search; if the new records are null,
            // the list stays empty.
            NewSearchForwardActivity.getColleagueRecords(activity).clear()
            item.records?.let{ NewSearchForwardActivity.getColleagueRecords(activity).addAll(it)}
            // Each flag is reset before matching so a user deselected since the last bind loses
            // the mark; for example, selected ids 7 and 9 mark records 7 and 9 and leave record 8
            // unselected.
            NewSearchForwardActivity.getColleagueRecords(activity).forEach{record->
                record.select = false
                NewSearchForwardActivity.getSelectedUsers(activity).forEach{selectedUser->
                    if(record.userStatusResp?.imUserId == selectedUser.first.imUserId)
                        record.select = true
                }
            }
            // The nested list receives the activity's own list object, the same one that is
            // cleared and refilled on the next bind of this category.
            itemBinding.imItemSearchNewAllRv.models = NewSearchForwardActivity.getColleagueRecords(activity)
            // The more row and its divider appear only when the total is above 3; for example, a
            // total of 4 shows them and a total of 3 hides them.
            itemBinding.imItemSearchNewAllMoreCl.setVisibleOrGone(item.total.intOrZero() > 3)
            itemBinding.imItemSearchNewAllLine2.setVisibleOrGone(item.total.intOrZero() > 3)
        }
        else if(item is ApprovalResult) {
            itemBinding.imItemSearchNewAllTitle.setText("工程项目")
            itemBinding.imItemSearchNewAllRv.linear().setup(ApprovalListSetup(activity))
            NewSearchForwardActivity.getApprovalRecords(activity).clear()
            // Only approval records are filtered for null entries before they are copied.
            item.records?.let{ NewSearchForwardActivity.getApprovalRecords(activity).addAll(it.filterNotNull())}
            NewSearchForwardActivity.getApprovalRecords(activity).forEach{record->
                record.select = false
                NewSearchForwardActivity.getSelectedUsers(activity).forEach{selectedUser->
                    if(record.userStatusResp?.imUserId == selectedUser.first.imUserId)
                        record.select = true
                }
            }
            itemBinding.imItemSearchNewAllRv.models = NewSearchForwardActivity.getApprovalRecords(activity)
            itemBinding.imItemSearchNewAllMoreCl.setVisibleOrGone(item.total.intOrZero() > 3)
            itemBinding.imItemSearchNewAllLine2.setVisibleOrGone(item.total.intOrZero() > 3)
        }
        else if(item is FlexStaffResult) {
            itemBinding.imItemSearchNewAllTitle.setText("科研项目")
            itemBinding.imItemSearchNewAllRv.linear().setup(FlexStaffListSetup(activity))
            NewSearchForwardActivity.getFlexStaffRecords(activity).clear()
            item.records?.let{ NewSearchForwardActivity.getFlexStaffRecords(activity).addAll(it)}
            NewSearchForwardActivity.getFlexStaffRecords(activity).forEach{record->
                record.select = false
                NewSearchForwardActivity.getSelectedUsers(activity).forEach{selectedUser->
                    if(record.userStatusResp?.imUserId == selectedUser.first.imUserId)
                        record.select = true
                }
            }
            itemBinding.imItemSearchNewAllRv.models = NewSearchForwardActivity.getFlexStaffRecords(activity)
            itemBinding.imItemSearchNewAllMoreCl.setVisibleOrGone(item.total.intOrZero() > 3)
            itemBinding.imItemSearchNewAllLine2.setVisibleOrGone(item.total.intOrZero() > 3)
        }
        else if(item is FriendResult) {
            itemBinding.imItemSearchNewAllTitle.setText("好友")
            itemBinding.imItemSearchNewAllRv.linear().setup(FriendListSetup(activity))
            NewSearchForwardActivity.getFriendRecords(activity).clear()
            item.records?.let{ NewSearchForwardActivity.getFriendRecords(activity).addAll(it)}
            NewSearchForwardActivity.getFriendRecords(activity).forEach{record->
                record.select = false
                NewSearchForwardActivity.getSelectedUsers(activity).forEach{selectedUser->
                    if(record.imUserId == selectedUser.first.imUserId)
                        record.select = true
                }
            }
            itemBinding.imItemSearchNewAllRv.models = NewSearchForwardActivity.getFriendRecords(activity)
            itemBinding.imItemSearchNewAllMoreCl.setVisibleOrGone(item.total.intOrZero() > 3)
            itemBinding.imItemSearchNewAllLine2.setVisibleOrGone(item.total.intOrZero() > 3)
        }
        else if(item is GroupResult) {
            itemBinding.imItemSearchNewAllTitle.setText("群组")
            itemBinding.imItemSearchNewAllRv.linear().setup(GroupListSetup(activity))
            NewSearchForwardActivity.getGroupRecords(activity).clear()
            item.records?.let{ NewSearchForwardActivity.getGroupRecords(activity).addAll(it)}
            NewSearchForwardActivity.getGroupRecords(activity).forEach{record->
                record.select = false
                NewSearchForwardActivity.getSelectedUsers(activity).forEach{selectedUser->
                    if(record.imGroupId == selectedUser.first.imGroupId)
                        record.select = true
                }
            }
            itemBinding.imItemSearchNewAllRv.models = NewSearchForwardActivity.getGroupRecords(activity)
            itemBinding.imItemSearchNewAllMoreCl.setVisibleOrGone(item.total.intOrZero() > 3)
            itemBinding.imItemSearchNewAllLine2.setVisibleOrGone(item.total.intOrZero() > 3)
        }
    }
}
