package com.quavano.workbench.api

import com.quavano.model.workbench.dto.FilterTenantVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Nothing is sent until the flow is collected; each collection repeats the request.
 */
fun getWorkBenchTenant(itemCode: String): Flow<List<FilterTenantVo>> = flow {
    emit(WorkBenchApiManager.instance.requestData { getWorkBenchTenantRequest(itemCode) })
}
