package com.quavano.workbench.api

import com.quavano.model.workbench.body.SaveBatchReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * The batch is sent only on collection, once for every collector.
 */
fun saveBatch(req: List<SaveBatchReq>): Flow<String> = flow {
    emit(WorkBenchApiManager.instance.requestData { saveBatchRequest(req) })
}
