package com.quavano.workbench.api

import com.quavano.model.workbench.body.TodoWorkBenchReq
import com.quavano.model.workbench.dto.TodoWorkBenchResp
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * 工作台应用列表的待办，多筛选项
 */
internal suspend fun todoWorkBenchRequest(todoWorkBenchReq: TodoWorkBenchReq): BaseResp<TodoWorkBenchResp> =
    ApiServiceFactory.instance.getWorkBenchApiService().getTodoWorkBench(todoWorkBenchReq = todoWorkBenchReq)
