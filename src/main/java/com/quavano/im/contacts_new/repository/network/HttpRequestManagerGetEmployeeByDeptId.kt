/*
 * Queries the employees of a department inside a flow. The request lambda is handed to dealData,
 * and the list that dealData returns is emitted once to the collector.
 */
package com.quavano.im.contacts_new.repository.network

import com.quavano.model.contact.entity.req.EmployeeByDeptIdReq
import com.quavano.model.contact.entity.resp.DeptUserInfoResp
import kotlinx.coroutines.flow.FlowCollector

// 根据部门ID查询员工列表
suspend fun FlowCollector<List<DeptUserInfoResp>>.getEmployeeByDeptId(param: EmployeeByDeptIdReq) {
    emit(
        HttpRequestManager.instance.dealData {
            employeeByDeptIdRequest(param)
        }
    )
}
