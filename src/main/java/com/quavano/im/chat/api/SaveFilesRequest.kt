package com.quavano.im.chat.api

import com.quavano.model.im.req.ImOssSaveFilesReq
import com.quavano.model.im.resp.ImOssSaveFileResp
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Suspends on the service call and returns the wrapper without unwrapping it.
 */
suspend fun saveFilesRequest(req: ImOssSaveFilesReq): BaseResp<ImOssSaveFileResp> {
    return ApiServicesFactory.instance.getImService().saveFiles(req)
}
