/*
 * Goes back up to a tapped breadcrumb. The sub-department list shows that department's children,
 * every crumb after it is dropped from orgTitleList, and the employees are cleared and then
 * requested again for that department.
 */
package com.quavano.im.contacts.ui.activity

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.quavano.model.contact.entity.req.EmployeeByDeptIdReq
import com.quavano.model.contact.entity.resp.DeptTreeResp

class OrgTitleClickHandler(
    private val activity: VideoAddMemberActivity,
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        val orgTitleItem = holder.getModel<DeptTreeResp>()

        // 刷新部门列表
        activity.binding.imCreateAndAddOrgSubRv.models = orgTitleItem.children ?: ArrayList<DeptTreeResp>()

        // orgTitleList中删除orgTitleItem项后面的所有
        val index = activity.orgTitleList.indexOf(orgTitleItem)
        // With four crumbs and index 1, the loop runs twice and removes position 2 each time,
        // leaving two crumbs. The index stays fixed because the list shrinks after each removal.
        // An item that is not found, or the last crumb, leaves the list unchanged.
        if (index != -1 && index != activity.orgTitleList.size - 1) {
            for (i in index + 1 until activity.orgTitleList.size) {
                activity.orgTitleList.removeAt(index + 1)
            }
        }
        // 刷新部门标题列表
        activity.binding.imCreateAndAddOrgTitleRv.models = activity.orgTitleList

        if (activity.orgTitleList.size > 1) {
            activity.binding.imCreateAndAddOrgTitleRv.smoothScrollToPosition(activity.orgTitleList.size - 1)
        }
        // 清理联系人数据
        activity.colleagues.clear()
        activity.createSelectAdapter.setList(activity.colleagues)
        activity.contactsViewModel.getEmployeeByDept(
            EmployeeByDeptIdReq(
                orgTitleItem.id ?: "",
                null,
                orgTitleItem.info?.tenantId ?: "",
            )
        )

    }

}
