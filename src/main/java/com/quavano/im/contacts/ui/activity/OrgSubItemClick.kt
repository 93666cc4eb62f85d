/*
 * Handles a tap on a sub-department row. The tapped department's children replace the sub list,
 * and the department is appended to the selected path shown in the title list. The colleague list
 * is then cleared before the department's employees are requested through the activity's view
 * model.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.quavano.model.contact.entity.req.EmployeeByDeptIdReq
import com.quavano.model.contact.entity.resp.DeptTreeResp

/**
 * BRV 子部门项点击。
 */
class OrgSubItemClick(
    private val activity: NewCreateAndAddActivity,
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val item = holder.getModel<DeptTreeResp>()

        activity.binding.orgSubRv.models = item.children ?: mutableListOf()

        // The contains check keeps the same department from being added twice when it is tapped
        // again.
        if (!activity.selectedDepts.contains(item)) {
            activity.selectedDepts.add(item)
        }

        activity.binding.orgTitleRv.models = activity.selectedDepts
        if (activity.selectedDepts.size > 1) {
            activity.binding.orgTitleRv.smoothScrollToPosition(activity.selectedDepts.size - 1)
        }

        activity.colleagues.clear()
        activity.createSelectAdapter.setList(activity.colleagues)
        activity.contactViewModel.getEmployeeByDeptId(
            EmployeeByDeptIdReq(
                item.id ?: "",
                activity.imGroupId,
                item.info?.tenantId ?: ""
            ),
        )
    }
}
