/*
 * Handles a tap on a label tab. It marks the tapped category as the selected label, stores it as
 * the activity's forwardType and switches between the ALL pane and the org pane. When the keyword
 * is empty, the shown pane is cleared and its empty view is shown. Otherwise that pane's refresh
 * layout is set to refresh. All state is read from and written to the activity, and the adapter
 * passed in is notified once at the end.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.quavano.im.R
import com.quavano.model.contact.entity.enum_.ForwardType
import com.quavano.model.contact.entity.resp.CreateSearchLabelResp
import com.quavano.view.kotlinextension.gone
import com.quavano.view.kotlinextension.setVisibleOrGone
import com.quavano.view.kotlinextension.visible

internal class SearchLabelClick(
    private val activity: NewSearchCreateActivity,
    private val adapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(p1: BindingAdapter.BindingViewHolder, p2: Int) {
        p1.run {
            val model = getModel<CreateSearchLabelResp>()
            val binding = activity.binding
            // Scrolls the label strip so the tapped tab comes into view.
            binding.imNewSearchCreateLabelRv.smoothScrollToPosition(p1.modelPosition)
            // Every label whose labelCategory equals the tapped one becomes selected, and all
            // others are cleared. If the tapped category is null, labels with a null category are
            // selected too.
            activity.labelList.forEach { it.select = model.labelCategory == it.labelCategory }
            // Assigning the list again makes the label binder redraw each tab's highlight.
            binding.imNewSearchCreateLabelRv.models = activity.labelList
            // A null category is stored as ALL. It still fails the equality check on the next
            // line, so it takes the else branch.
            activity.forwardType = model.labelCategory ?: ForwardType.ALL.name
            if (model.labelCategory == ForwardType.ALL.name) {
                if (activity.keyword.isEmpty()) {
                    // With no keyword there is nothing to show, so the list is emptied and the
                    // empty view is shown with no listener.
                    binding.imSearchNewAllRv.models = emptyList<Any>()
                    binding.imSearchNewAllRv.bindingAdapter.notifyDataSetChanged()
                    binding.imSearchNewAllEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                    activity.showEmptyWithListener(binding.imSearchNewAllEmpty, null)
                }else{
                    // When there is a keyword, the ALL pane refreshes instead of being cleared.
                    binding.imSearchNewAllPrl.autoRefresh()
                }
                binding.imNewSearchCreateOrgPrl.gone()
                binding.imSearchNewAllPrl.visible()
                // The empty view follows whatever the ALL adapter holds at this moment. This is
                // before any refresh started above has finished.
                binding.imSearchNewAllEmpty.setVisibleOrGone(binding.imSearchNewAllRv.bindingAdapter.models.isNullOrEmpty())
            } else {
                if (activity.keyword.isEmpty()) {
                    // All six activity lists are cleared. selectUserList is then bound, so the org
                    // list shows no rows.
                    activity.deptList.clear()
                    activity.groupList.clear()
                    activity.friendList.clear()
                    activity.recentList.clear()
                    activity.projectMemberList.clear()
                    activity.selectUserList.clear()
                    binding.imNewSearchCreateOrgRv.models = activity.selectUserList
                    binding.imNewSearchCreateEmpty.setBackgroundColor(activity.resources.getColor(R.color.im_F4F6F9))
                    binding.imNewSearchCreateEmpty.setConfigResources(R.string.empty_view_no_data_common, R.mipmap.im_industry_no_data)
                    activity.showEmptyWithListener(binding.imNewSearchCreateEmpty, null)
                }else{
                    // Returns to the top before the refresh, so the org list is viewed from its
                    // first row.
                    binding.imNewSearchCreateOrgRv.scrollToPosition(0)
                    binding.imNewSearchCreateOrgPrl.autoRefresh()
                }
                // Only one pane is visible at a time. The org branch hides the ALL pane and its
                // empty view.
                binding.imSearchNewAllPrl.gone()
                binding.imSearchNewAllEmpty.gone()
                binding.imNewSearchCreateOrgPrl.visible()
            }
            adapter.notifyDataSetChanged()
        }
    }
}
