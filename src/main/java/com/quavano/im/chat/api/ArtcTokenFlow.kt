package com.quavano.im.chat.api

import com.quavano.model.im.req.ImArtcTokenReq
import com.quavano.model.im.resp.ImArtcTokenResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 获取aRtc会话token
 */
fun getArtcToken(
    requestBody:ImArtcTokenReq
): Flow<ImArtcTokenResp> =  flow {
    // Each collection requests a new token; the flow keeps no earlier one.
    emit(
        ImApiManager.instance.requestData {
            artcTokenRequest(requestBody)
        }
    )
}
