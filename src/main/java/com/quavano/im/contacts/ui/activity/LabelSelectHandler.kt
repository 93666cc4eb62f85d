/*
 * Handles a tap on a label category in the member picker of VideoAddMemberActivity. It marks the
 * tapped category as the only selected label and stores it as the activity's forwardType. It
 * resets paging to the first page and shows or hides the header and organisation views for that
 * category. It then clears the current selection list and starts the matching view-model request.
 * The handler reads and writes the activity's shared fields (labels, forwardType, pageIndex and
 * its view bindings), so it depends on their state at the moment of the tap.
 */
package com.quavano.im.contacts.ui.activity

import android.util.Log
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.quavano.model.contact.entity.enum_.ForwardType
import com.quavano.model.contact.entity.req.MyProjectNewReq
import com.quavano.model.contact.entity.resp.CreateSearchLabelResp
import com.quavano.view.kotlinextension.setGone
import com.quavano.view.kotlinextension.setVisible

/**
 * Acts as a click callback for the label list by implementing the (holder, position) function
 * type. bindingAdapter must be the adapter of that same label list, because it is the one
 * refreshed at the end.
 */
class LabelSelectHandler(
    private val activity: VideoAddMemberActivity,
    private val bindingAdapter: BindingAdapter
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    /**
     * position is not used. The tapped item is found through the holder's model and modelPosition
     * instead.
     */
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val createSearchLabelResp = holder.getModel<CreateSearchLabelResp>()
        Log.e(activity.getClassName(), "initView: $createSearchLabelResp", null)
        activity.binding.imCreateAndAddLabelRv.smoothScrollToPosition(holder.modelPosition)
        // Only the tapped label category stays selected
        for (label in activity.labels) {
            // When the tapped model's category is null, every label whose category is also null is
            // marked selected too.
            label.isSelect = createSearchLabelResp.labelCategory == label.labelCategory
        }
        activity.binding.imCreateAndAddLabelRv.models = activity.labels
        // A null category is stored as "" and matches no branch of the when below. In that case no
        // views change and no request is sent.
        activity.forwardType = createSearchLabelResp.labelCategory ?: ""
        // Each request below passes pageIndex, so switching category always asks for page one.
        activity.pageIndex = 1
        // Categories are compared by ForwardType enum name strings. Any other value skips every
        // branch.
        when (createSearchLabelResp.labelCategory) {
            ForwardType.RECENT.name -> {
                activity.binding.imCreateAndAddRefresh.setEnableRefresh(true)
                activity.binding.imCreateAndAddRefresh.setEnableLoadMore(true)
                activity.binding.imCreateAndAddCompany.setGone()
                activity.binding.imCreateAndAddSubtitle.setGone()
                activity.binding.imCreateAndAddOrgTitleRv.setGone()
                activity.binding.imCreateAndAddOrgSubRv.setGone()
                activity.binding.imCreateAndAddCl.setGone()
                // Clears the previous category's entries before the new request, so old results
                // are not shown with the new category.
                activity.createSelectAdapter.setList(emptyList())
                activity.selectMemberViewModel.getRecentContacts(
                    activity.pageIndex,
                    activity.imGroupId,
                    ""
                )
            }

            // The organisation structure is fetched as a single request without a page index. For
            // that reason pull-to-refresh and load-more are turned off here, and the two
            // organisation lists are shown.
            ForwardType.COLLEAGUE.name -> {
                activity.binding.imCreateAndAddCl.setVisible()
                activity.binding.imCreateAndAddCompany.setVisible()
                activity.binding.imCreateAndAddSubtitle.setVisible()
                activity.binding.imCreateAndAddCompany.text = "当前企业"
                activity.binding.imCreateAndAddSubtitle.text = "组织架构"
                activity.binding.imCreateAndAddOrgTitleRv.setVisible()
                activity.binding.imCreateAndAddOrgSubRv.setVisible()
                activity.createSelectAdapter.setList(emptyList())
                activity.contactNewViewModel.getOrganization()
                // These flags are set after the request starts, which leaves the refresh layout
                // locked for the whole time the colleague view is shown.
                activity.binding.imCreateAndAddRefresh.setEnableRefresh(false)
                activity.binding.imCreateAndAddRefresh.setEnableLoadMore(false)
            }

            // Shows the header with group texts but hides the organisation lists. The group list
            // request passes null as its first argument and the current page index as its second.
            ForwardType.GROUP.name -> {
                activity.binding.imCreateAndAddCl.setVisible()
                activity.binding.imCreateAndAddCompany.setVisible()
                activity.binding.imCreateAndAddSubtitle.setVisible()
                activity.binding.imCreateAndAddRefresh.setEnableRefresh(true)
                activity.binding.imCreateAndAddRefresh.setEnableLoadMore(true)
                activity.binding.imCreateAndAddCompany.text = "当前群组"
                activity.binding.imCreateAndAddSubtitle.text = "群成员"
                activity.binding.imCreateAndAddOrgTitleRv.setGone()
                activity.binding.imCreateAndAddOrgSubRv.setGone()
                activity.createSelectAdapter.setList(emptyList())
                activity.myGroupViewModel.getGroupList(
                    null,
                    activity.pageIndex
                )
            }

            // Shows the same bare list layout as RECENT, with every header view hidden. Friends
            // are then requested with an empty second argument and the activity's imGroupId.
            ForwardType.FRIEND.name -> {
                activity.binding.imCreateAndAddRefresh.setEnableRefresh(true)
                activity.binding.imCreateAndAddRefresh.setEnableLoadMore(true)
                activity.binding.imCreateAndAddCompany.setGone()
                activity.binding.imCreateAndAddSubtitle.setGone()
                activity.binding.imCreateAndAddOrgTitleRv.setGone()
                activity.binding.imCreateAndAddOrgSubRv.setGone()
                activity.binding.imCreateAndAddCl.setGone()
                activity.createSelectAdapter.setList(emptyList())
                activity.contactNewViewModel.getFriendList(
                    activity.pageIndex,
                    "",
                    activity.imGroupId
                )
            }

            // This branch and FLEX_STAFF are identical except for the single category string in
            // the request. Both ask for project members 20 per page, starting from page one.
            ForwardType.APPROVAL.name -> {
                activity.binding.imCreateAndAddCl.setVisible()
                activity.binding.imCreateAndAddCompany.setVisible()
                activity.binding.imCreateAndAddSubtitle.setVisible()
                activity.binding.imCreateAndAddRefresh.setEnableRefresh(true)
                activity.binding.imCreateAndAddRefresh.setEnableLoadMore(true)
                activity.binding.imCreateAndAddCompany.text = "当前项目"
                activity.binding.imCreateAndAddSubtitle.text = "项目成员"
                activity.binding.imCreateAndAddOrgTitleRv.setGone()
                activity.binding.imCreateAndAddOrgSubRv.setGone()
                activity.createSelectAdapter.setList(emptyList())
                activity.contactNewViewModel.getProjectMembers(
                    MyProjectNewReq(
                        arrayListOf("APPROVAL"),
                        activity.pageIndex,
                        20
                    )
                )
            }

            ForwardType.FLEX_STAFF.name -> {
                activity.binding.imCreateAndAddCl.setVisible()
                activity.binding.imCreateAndAddCompany.setVisible()
                activity.binding.imCreateAndAddSubtitle.setVisible()
                activity.binding.imCreateAndAddRefresh.setEnableRefresh(true)
                activity.binding.imCreateAndAddRefresh.setEnableLoadMore(true)
                activity.binding.imCreateAndAddCompany.text = "当前项目"
                activity.binding.imCreateAndAddSubtitle.text = "项目成员"
                activity.binding.imCreateAndAddOrgTitleRv.setGone()
                activity.binding.imCreateAndAddOrgSubRv.setGone()
                activity.createSelectAdapter.setList(emptyList())
                activity.contactNewViewModel.getProjectMembers(
                    MyProjectNewReq(
                        arrayListOf("FLEX_STAFF"),
                        activity.pageIndex,
                        20
                    )
                )
            }
        }
        // Redraws the label list so the new selection state appears on every item.
        bindingAdapter.notifyDataSetChanged()
    }
}
