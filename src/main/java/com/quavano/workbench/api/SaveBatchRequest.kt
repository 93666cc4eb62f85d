package com.quavano.workbench.api

import com.quavano.model.workbench.body.SaveBatchReq
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.retrofit.resp.BaseResp

suspend fun saveBatchRequest(req: List<SaveBatchReq>): BaseResp<String> {
    // If there is no user, tenant or tenantId, the request is still sent with "".
    return ApiServiceFactory.instance.getWorkBenchApiService()
        .saveBatch(req, WygUserManager.getInstanceLazy().getUserInfo()?.tenant?.tenantId ?: "")
}
