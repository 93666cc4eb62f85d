package com.quavano.workbench.api

import com.quavano.model.workbench.body.FinishTodoReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: collecting it twice sends the finish request twice.
 */
fun todoFinish(body: FinishTodoReq): Flow<Boolean> = flow {
    emit(WorkBenchApiManager.instance.requestData { todoFinishRequest(body) })
}
