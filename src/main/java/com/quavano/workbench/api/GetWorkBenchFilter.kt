package com.quavano.workbench.api

import com.quavano.model.workbench.dto.WorkBenchFilterVo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: each collection sends a new request and emits at most one value.
 */
fun getWorkBenchFilter(itemCode: String, tenantId: String): Flow<List<WorkBenchFilterVo>> = flow {
    emit(WorkBenchApiManager.instance.requestData { getWorkBenchFilterRequest(itemCode, tenantId) })
}
