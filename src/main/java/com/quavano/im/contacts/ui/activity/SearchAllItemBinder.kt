/*
 * Fills each section row of the combined search results. The row model's type picks a header
 * title, a setup for the nested list, and one of the activity's shared lists. On every bind that
 * activity list is cleared and refilled with the model's records. Each record's select flag is
 * then rebuilt from activity.selectedTriples by matching imUserId, so marks follow selections made
 * elsewhere. The nested list then shows those records, and a "more" area plus a divider appear
 * only when the section total exceeds three. A model of any other type leaves the row as its
 * previous bind left it.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.databinding.ImActivityNewSearchCreateBinding
import com.quavano.im.databinding.ImItemSearchNewAllBinding
import com.quavano.model.contact.entity.resp.CreateApprovalResult
import com.quavano.model.contact.entity.resp.CreateColleagueResult
import com.quavano.model.contact.entity.resp.CreateFriendResult
import com.quavano.model.contact.entity.resp.CreateGroupResult
import com.quavano.model.contact.entity.resp.RecentContactResult
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setVisibleOrGone

class SearchAllItemBinder(private val activity: NewSearchCreateActivity,private val binding: ImActivityNewSearchCreateBinding) :
    Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        // getModel<Any> lets one binder serve five unrelated result types, which the is-checks
        // below tell apart.
        val model = holder.getModel<Any>()
        // The item binding is created once by reflection and cached on the holder
        val binding =
            holder.viewBinding as ImItemSearchNewAllBinding?
                ?: (ImItemSearchNewAllBinding::class.java.getMethod("bind", View::class.java)
                    .invoke(null, holder.itemView) as ImItemSearchNewAllBinding).apply {
                    holder.viewBinding = this
                }
        if (model is CreateColleagueResult) {
            binding.imItemSearchNewAllTitle.text = "同事"

            // A setup is applied to the nested list on every bind. This means item layout and
            // clicks come from this section's setup even when a recycled row last showed a
            // different section.
            binding.imItemSearchNewAllRv.linear().setup(DeptSearchSetup(activity))
            // deptList belongs to the activity and is reused across binds. Clearing it before
            // addAll keeps only this model's records, and null records give an empty list.
            activity.deptList.clear()
            activity.deptList.addAll(model.records ?: listOf())
            for (resp in activity.deptList) {
                // The flag is reset first so that a record selected earlier but no longer in
                // selectedTriples loses its mark. For example, with records A and B and only B's
                // imUserId in the triples, the result is A=false and B=true. Null entries are
                // skipped by the safe calls.
                resp?.select = false
                for (i in activity.selectedTriples) {
                    // Colleague and project records match through userStatusResp.imUserId. Friend
                    // and recent records compare imUserId directly, and group records use
                    // userResp.imUserId.
                    if (resp?.userStatusResp?.imUserId == i.first.imUserId) {
                        resp?.select = true
                    }
                }
            }
            binding.imItemSearchNewAllRv.models = activity.deptList
            // A total of 3 hides both the more area and the divider; a total of 4 shows them.
            binding.imItemSearchNewAllMoreCl.setVisibleOrGone(model.total.intOrZero() > 3)
            binding.imItemSearchNewAllLine2.setVisibleOrGone(model.total.intOrZero() > 3)
        } else if (model is CreateApprovalResult) {
            binding.imItemSearchNewAllTitle.text = "工程项目"

            // The project section reuses ColleagueListSetup, filled from projectMemberList,
            // instead of having a setup of its own.
            binding.imItemSearchNewAllRv.linear().setup(ColleagueListSetup(activity))
            activity.projectMemberList.clear()
            activity.projectMemberList.addAll(model.records ?: listOf())
            for (resp in activity.projectMemberList) {
                resp?.select = false
                for (i in activity.selectedTriples) {
                    if (resp?.userStatusResp?.imUserId == i.first.imUserId) {
                        resp?.select = true
                    }
                }
            }
            binding.imItemSearchNewAllRv.models = activity.projectMemberList
            binding.imItemSearchNewAllMoreCl.setVisibleOrGone(model.total.intOrZero() > 3)
            binding.imItemSearchNewAllLine2.setVisibleOrGone(model.total.intOrZero() > 3)
        } else if (model is CreateFriendResult) {
            binding.imItemSearchNewAllTitle.text = "好友"

            binding.imItemSearchNewAllRv.linear().setup(FriendListSetup(activity))
            activity.friendList.clear()
            activity.friendList.addAll(model.records ?: listOf())
            for (resp in activity.friendList) {
                resp?.select = false
                for (i in activity.selectedTriples) {
                    if (resp?.imUserId == i.first.imUserId) {
                        resp?.select = true
                    }
                }
            }
            binding.imItemSearchNewAllRv.models = activity.friendList
            binding.imItemSearchNewAllMoreCl.setVisibleOrGone(model.total.intOrZero() > 3)
            binding.imItemSearchNewAllLine2.setVisibleOrGone(model.total.intOrZero() > 3)
        } else if (model is CreateGroupResult) {
            binding.imItemSearchNewAllTitle.text = "群成员"

            binding.imItemSearchNewAllRv.linear().setup(GroupSearchSetup(activity))
            activity.groupList.clear()
            activity.groupList.addAll(model.records ?: listOf())
            for (resp in activity.groupList) {
                resp?.select = false
                for (i in activity.selectedTriples) {
                    if (resp?.userResp?.imUserId == i.first.imUserId) {
                        resp?.select = true
                    }
                }
            }
            binding.imItemSearchNewAllRv.models = activity.groupList
            binding.imItemSearchNewAllMoreCl.setVisibleOrGone(model.total.intOrZero() > 3)
            binding.imItemSearchNewAllLine2.setVisibleOrGone(model.total.intOrZero() > 3)
        } else if (model is RecentContactResult) {
            binding.imItemSearchNewAllTitle.text = "最近联系"

            // Only this section's setup also receives this.binding. That is the screen binding
            // from the constructor, not the item binding that shadows it inside this method.
            binding.imItemSearchNewAllRv.linear().setup(RecentContactsSetup(activity, this.binding))
            activity.recentList.clear()
            activity.recentList.addAll(model.records ?: listOf())
            for (resp in activity.recentList) {
                resp?.select = false
                for (i in activity.selectedTriples) {
                    if (resp?.imUserId == i.first.imUserId) {
                        resp?.select = true
                    }
                }
            }
            binding.imItemSearchNewAllRv.models = activity.recentList
            binding.imItemSearchNewAllMoreCl.setVisibleOrGone(model.total.intOrZero() > 3)
            binding.imItemSearchNewAllLine2.setVisibleOrGone(model.total.intOrZero() > 3)
        }
    }
}
