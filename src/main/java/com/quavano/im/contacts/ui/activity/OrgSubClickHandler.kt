/*
 * Drills into a tapped department. The sub-department list is replaced with its children, the
 * department is appended to the activity's breadcrumb list orgTitleList, and the employee list is
 * cleared before a new employee request is made. It works directly on the activity's shared fields
 * and binding.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.quavano.model.contact.entity.req.EmployeeByDeptIdReq
import com.quavano.model.contact.entity.resp.DeptTreeResp

class OrgSubClickHandler(
    private val activity: VideoAddMemberActivity,
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val orgSubItem = holder.getModel<DeptTreeResp>()

        // Null children give an empty list rather than leaving the previous department's rows on
        // screen.
        activity.binding.imCreateAndAddOrgSubRv.models = orgSubItem.children ?: ArrayList<DeptTreeResp>()

        // orgTitleList添加选中item
        if (!activity.orgTitleList.contains(orgSubItem)) {
            activity.orgTitleList.add(orgSubItem)
        }
        // 刷新部门标题列表
        activity.binding.imCreateAndAddOrgTitleRv.models = activity.orgTitleList

        if (activity.orgTitleList.size > 1) {
            activity.binding.imCreateAndAddOrgTitleRv.smoothScrollToPosition(activity.orgTitleList.size - 1)
        }
        // 清理联系人数据
        activity.colleagues.clear()
        activity.createSelectAdapter.setList(activity.colleagues)

        // A missing id or tenantId is sent as an empty string, and the second request field is
        // always null here.
        activity.contactsViewModel.getEmployeeByDept(
            EmployeeByDeptIdReq(
                orgSubItem.id ?: "",
                null,
                orgSubItem.info?.tenantId ?: "",
            )
        )

    }

}
