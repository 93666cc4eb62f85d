package com.quavano.im.chat.api

import com.quavano.model.im.resp.ImMaskListResp

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collection requests one page and emits it once.
 */
fun noSeeMyDynamicListFlow(limit: Int,offset: String): Flow<ImMaskListResp> = flow {
    emit(
        ImApiManager.instance.requestData<ImMaskListResp> {
            noSeeMyDynamicListRequest(limit,offset)
        }
    )
}
