package com.quavano.im.chat.api

import com.quavano.model.im.req.ImImageListReq
import com.quavano.model.im.resp.ImImageListResp
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Passes req unchanged to the IM service's scrollMessages call.
 */
suspend fun imageListRequest(req: ImImageListReq): BaseResp<List<ImImageListResp>> =
    ApiServicesFactory.instance.getImService().scrollMessages(req)
