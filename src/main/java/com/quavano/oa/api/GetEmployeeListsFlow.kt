package com.quavano.oa.api

import com.quavano.model.oa.body.EmployeeBody
import com.quavano.model.oa.dto.EmployeeListVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**分页获取员工列表流 */
fun getEmployeeLists(body: EmployeeBody): Flow<EmployeeListVO> = flow {
    // Nothing runs until collected; each collection sends a fresh request.
    emit(OaApiManager.instance.requestData { ApiServicesFactory.instance.getOaApiService().pageEmployees(body) })
}
