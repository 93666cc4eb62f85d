package com.quavano.workbench.api

import com.quavano.model.workbench.body.FinishTodoReq

suspend fun todoFinishRequest(body: FinishTodoReq) =
    ApiServiceFactory.instance.getWorkBenchApiService().todoFinish(body)
