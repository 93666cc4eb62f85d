package com.quavano.im.contacts.repository.network

import com.quavano.model.im.req.PushReq
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits once per call; collectors receive the Boolean payload, never the BaseResp.
 */
internal suspend fun FlowCollector<Boolean>.openPushFlow(param: PushReq) {
    emit(
        HttpRequestManager.instance.requestData {
            openPushRequest(param)
        }
    )
}
