package com.quavano.workbench.api

import com.quavano.model.workbench.dto.MyTodoCountResp
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * 工作台应用，待办总数量
 */
internal suspend fun todoCountRequest(): BaseResp<MyTodoCountResp> =
    ApiServiceFactory.instance.getWorkBenchApiService().getTodoCount()
