package com.quavano.oa.api

import com.quavano.model.oa.dto.DepartVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**获取部门列表接口流 */
fun getDepartLists(deptCode: String, deptId: String): Flow<List<DepartVo>> = flow {
    // Cold flow: each collect reruns the request, emitting one result.
    emit(OaApiManager.instance.requestData { requestDepartLists(deptCode, deptId) })
}
