package com.quavano.workbench.api

import com.quavano.model.workbench.body.TodoWorkBenchReq
import com.quavano.model.workbench.dto.TodoWorkBenchResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 工作台应用列表的待办，多筛选项
 * @return [TodoWorkBenchResp]
 */
fun getTodoWorkBench(todoWorkBenchReq: TodoWorkBenchReq): Flow<TodoWorkBenchResp> {
    // Cold flow: the request is sent only on collection, and again on every new collection.
    return flow {
        emit(WorkBenchApiManager.instance.requestData { todoWorkBenchRequest(todoWorkBenchReq) })
    }
}
