/*
 * Renders a section block in the combined search results. It checks which of five result types the
 * holder's model is, then sets a fixed title, sets up the nested preview list with that type's
 * click handling and fills it with the result's records. It shows the more row and its divider
 * only when the total is above three. The view binding is created once per holder and kept in
 * viewBinding.
 */
package com.quavano.im.contacts.ui.activity

import android.view.View
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.databinding.ImItemSearchNewAllBinding
import com.quavano.model.contact.entity.resp.ApprovalMemberResult
import com.quavano.model.contact.entity.resp.ColleagueResult
import com.quavano.model.contact.entity.resp.FriendResult
import com.quavano.model.contact.entity.resp.GroupUserResult
import com.quavano.model.contact.entity.resp.OtherContactsResult
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.setVisibleOrGone

/**
 * 板块标题项渲染器：渲染各数据源的板块标题、更多按钮及预览列表。
 */
private class SectionHeaderBinder(
    private val activity: SearchContactsNewActivity
) : (BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val resp = holder.getModel<Any>()
        // On later binds of a recycled holder, the cached binding is cast back instead of being
        // created again.
        val binding = if (holder.viewBinding == null) {
            val method = ImItemSearchNewAllBinding::class.java.getMethod(
                "bind", View::class.java
            )
            // Invoked with a null receiver, so "bind" must be static. If it is missing, getMethod
            // throws NoSuchMethodException.
            val result = method.invoke(null, holder.itemView)
            val view = result as ImItemSearchNewAllBinding
            holder.viewBinding = view
            view
        } else {
            holder.viewBinding as ImItemSearchNewAllBinding
        }

        // The branches are chosen by model type. A model that matches none of them still gets a
        // binding, but its title, list and visibility are left unchanged, so a recycled row keeps
        // whatever the previous bind set.
        if (resp is ColleagueResult) {
            binding.imItemSearchNewAllTitle.text = "同事"
            // The nested list gets its layout manager and adapter setup on every bind, before its
            // models are assigned.
            binding.imItemSearchNewAllRv.linear().setup(colleagueClick(activity))
            binding.imItemSearchNewAllRv.models = resp.records
            // The threshold is three: a total of 5 shows the more row and the second divider,
            // while 3 or 2 hides both. Total is read through intOrZero before the comparison.
            binding.imItemSearchNewAllMoreCl.setVisibleOrGone(resp.total.intOrZero() > 3)
            binding.imItemSearchNewAllLine2.setVisibleOrGone(resp.total.intOrZero() > 3)
        } else if (resp is OtherContactsResult) {
            binding.imItemSearchNewAllTitle.text = "其他联系人"
            binding.imItemSearchNewAllRv.linear().setup(otherContactsClick(activity))
            binding.imItemSearchNewAllRv.models = resp.records
            binding.imItemSearchNewAllMoreCl.setVisibleOrGone(resp.total.intOrZero() > 3)
            binding.imItemSearchNewAllLine2.setVisibleOrGone(resp.total.intOrZero() > 3)
        } else if (resp is ApprovalMemberResult) {
            binding.imItemSearchNewAllTitle.text = "工程项目成员"
            binding.imItemSearchNewAllRv.linear().setup(approvalMemberClick(activity))
            binding.imItemSearchNewAllRv.models = resp.records
            binding.imItemSearchNewAllMoreCl.setVisibleOrGone(resp.total.intOrZero() > 3)
            binding.imItemSearchNewAllLine2.setVisibleOrGone(resp.total.intOrZero() > 3)
        } else if (resp is FriendResult) {
            binding.imItemSearchNewAllTitle.text = "好友"
            binding.imItemSearchNewAllRv.linear().setup(friendClick(activity))
            binding.imItemSearchNewAllRv.models = resp.records
            binding.imItemSearchNewAllMoreCl.setVisibleOrGone(resp.total.intOrZero() > 3)
            binding.imItemSearchNewAllLine2.setVisibleOrGone(resp.total.intOrZero() > 3)
        } else if (resp is GroupUserResult) {
            binding.imItemSearchNewAllTitle.text = "群成员"
            binding.imItemSearchNewAllRv.linear().setup(groupUserClick(activity))
            binding.imItemSearchNewAllRv.models = resp.records
            binding.imItemSearchNewAllMoreCl.setVisibleOrGone(resp.total.intOrZero() > 3)
            binding.imItemSearchNewAllLine2.setVisibleOrGone(resp.total.intOrZero() > 3)
        }
    }
}
