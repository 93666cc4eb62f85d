package com.quavano.im.chat.api

import com.quavano.model.im.req.ImImageListReq
import com.quavano.model.im.resp.ImImageListResp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collection sends one request and emits a single list.
 */
fun imageListFlow(req: ImImageListReq): Flow<List<ImImageListResp>> = flow {
    emit(
        ImApiManager.instance.requestData<List<ImImageListResp>> {
            imageListRequest(req)
        }
    )
}
