/*
 * Handles a tap on a label in the activity's label list. It scrolls to that label and marks as
 * selected only labels with the same category. It stores that category as the activity's forward
 * type and resets the page to 1. It then runs one branch chosen by the category name. Each branch
 * clears the selection adapter, sets the header views and the refresh and load-more switches, and
 * asks a view model for that category's data. The handler keeps no state of its own and reads and
 * writes only the activity.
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

internal class LabelClickHandler(
    private val activity: NewCreateAndAddActivity,
    private val bindingAdapter: BindingAdapter
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {

    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // getModel can return null, and the !! below throws if the holder has no
        // CreateSearchLabelResp model.
        val item = holder.getModel<CreateSearchLabelResp>()
        Log.e(activity.className, "initView: $item")

        // 滚动到点击的标签
        activity.binding.labelRv.smoothScrollToPosition(holder.modelPosition)

        // 更新选中状态
        activity.labels.forEach {
            // Selection is by category equality, so every label sharing the tapped category is
            // selected and all others are deselected.
            it.select = item!!.labelCategory == it.labelCategory
        }
        // Reassigning the models rebinds the label list so the new select flags show.
        activity.binding.labelRv.models = activity.labels

        // 设置转发类型
        activity.forwardType = item!!.labelCategory ?: ""
        // The page is reset before the branch runs because each loader passes activity.page, so a
        // new category always requests page 1.
        activity.page = 1

        // 根据转发类型处理不同的逻辑
        when (item.labelCategory) {
            ForwardType.RECENT.name -> handleRecentType()
            ForwardType.COLLEAGUE.name -> handleColleagueType()
            ForwardType.GROUP.name -> handleGroupType()
            ForwardType.FRIEND.name -> handleFriendType()
            ForwardType.APPROVAL.name -> handleApprovalType()
            ForwardType.FLEX_STAFF.name -> handleFlexStaffType()
        }

        bindingAdapter.notifyDataSetChanged()
    }

    /**
     * For recent contacts, all header views and the container are hidden, and paging is enabled.
     */
    private fun handleRecentType() {
        activity.binding.orgRefreshLayout.setEnableRefresh(true)
        activity.binding.orgRefreshLayout.setEnableLoadMore(true)
        setGone(activity.binding.companyTv)
        setGone(activity.binding.subtitleTv)
        setGone(activity.binding.orgTitleRv)
        setGone(activity.binding.orgSubRv)
        setGone(activity.binding.container)
        // Clearing the selection adapter drops the previous category's rows before the new request
        // is made.
        activity.createSelectAdapter.setList(emptyList())
        activity.selectMemberViewModel.getRecentContactList(activity.page, activity.imGroupId, "")
    }

    /**
     * The company list is requested without a page, so this is the one branch that turns off
     * refresh and load-more.
     */
    private fun handleColleagueType() {
        activity.binding.companyTv.text = "当前企业"
        activity.binding.subtitleTv.text = "组织架构"
        setVisible(activity.binding.orgTitleRv)
        setVisible(activity.binding.orgSubRv)
        activity.createSelectAdapter.setList(emptyList())
        activity.contactViewModel.getCompanyList()
        activity.binding.orgRefreshLayout.setEnableRefresh(false)
        activity.binding.orgRefreshLayout.setEnableLoadMore(false)
    }

    private fun handleGroupType() {
        activity.binding.orgRefreshLayout.setEnableRefresh(true)
        activity.binding.orgRefreshLayout.setEnableLoadMore(true)
        activity.binding.companyTv.text = "当前群组"
        activity.binding.subtitleTv.text = "群成员"
        setGone(activity.binding.orgTitleRv)
        setGone(activity.binding.orgSubRv)
        activity.createSelectAdapter.setList(emptyList())
        // The first argument is null, and only the page is supplied.
        activity.myGroupViewModel.getGroupList(null, activity.page)
    }

    private fun handleFriendType() {
        activity.binding.orgRefreshLayout.setEnableRefresh(true)
        activity.binding.orgRefreshLayout.setEnableLoadMore(true)
        setGone(activity.binding.companyTv)
        setGone(activity.binding.subtitleTv)
        setGone(activity.binding.orgTitleRv)
        setGone(activity.binding.orgSubRv)
        setGone(activity.binding.container)
        activity.createSelectAdapter.setList(emptyList())
        // The friend list gets an empty string for its second argument along with the page and the
        // group id.
        activity.contactViewModel.getMyFriendList(activity.page, "", activity.imGroupId)
    }

    private fun handleApprovalType() {
        activity.binding.orgRefreshLayout.setEnableRefresh(true)
        activity.binding.orgRefreshLayout.setEnableLoadMore(true)
        activity.binding.companyTv.text = "当前项目"
        activity.binding.subtitleTv.text = "项目成员"
        setGone(activity.binding.orgTitleRv)
        setGone(activity.binding.orgSubRv)
        activity.createSelectAdapter.setList(emptyList())
        // The request filters projects by the APPROVAL type, with page activity.page and a page
        // size of 20.
        activity.contactViewModel.getProjectList(
            MyProjectNewReq(
                arrayListOf("APPROVAL"),
                activity.page,
                20
            )
        )
    }

    private fun handleFlexStaffType() {
        activity.binding.orgRefreshLayout.setEnableRefresh(true)
        activity.binding.orgRefreshLayout.setEnableLoadMore(true)
        activity.binding.companyTv.text = "当前项目"
        activity.binding.subtitleTv.text = "项目成员"
        setGone(activity.binding.orgTitleRv)
        setGone(activity.binding.orgSubRv)
        activity.createSelectAdapter.setList(emptyList())
        // This matches the approval branch except that the project type is FLEX_STAFF.
        activity.contactViewModel.getProjectList(
            MyProjectNewReq(
                arrayListOf("FLEX_STAFF"),
                activity.page,
                20
            )
        )
    }
}
