/*
 * Handles a tap on an entry of the selected path. It shows that department's children, trims the
 * path back to the tapped entry, refreshes the title list and reloads that department's employees.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.quavano.model.contact.entity.req.EmployeeByDeptIdReq
import com.quavano.model.contact.entity.resp.DeptTreeResp

/**
 * BRV 标题项点击。
 */
class OrgTitleClick(
    private val activity: NewCreateAndAddActivity,
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val item = holder.getModel<DeptTreeResp>()
        activity.binding.orgSubRv.models = item.children ?: mutableListOf()

        val index = activity.selectedDepts.indexOf(item)
        // Everything after the tapped entry is removed by deleting at removeStart again and again,
        // since each removal shifts the next entry down. With five selected and index 1,
        // removeStart is 2 and three removals leave two entries. A missing item or the last entry
        // leaves the list unchanged.
        if (index != -1 && index != activity.selectedDepts.size - 1) {
            val removeStart = index + 1
            val removeCount = activity.selectedDepts.size - removeStart
            repeat(removeCount) {
                activity.selectedDepts.removeAt(removeStart)
            }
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
