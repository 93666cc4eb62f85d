package com.quavano.workbench.api

import com.quavano.model.workbench.dto.MyTodoCountResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 工作台应用，待办总数量
 */
fun getTodoCount(): Flow<MyTodoCountResp> =
    flow { emit(WorkBenchApiManager.instance.requestData { todoCountRequest() }) }
