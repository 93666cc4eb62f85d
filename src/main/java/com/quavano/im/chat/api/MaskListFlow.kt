package com.quavano.im.chat.api

import com.quavano.model.im.resp.ImMaskListResp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collection issues one request for the given limit and offset.
 */
fun maskListFlow(limit: Int, offset: String): Flow<ImMaskListResp> = flow {
    emit(
        ImApiManager.instance.requestData<ImMaskListResp> {
            maskListRequest(limit,offset)
        }
    )
}
