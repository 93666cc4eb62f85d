package com.quavano.im.circle.repository.network

import com.quavano.model.circle.entity.req.MyCircleReq
import kotlinx.coroutines.flow.flow

/**
 * Each collector triggers a fresh fetchOtherTrendPage call and emits its result once.
 */
fun otherTrendFlow(req: MyCircleReq) = flow {
    emit(CircleHttpRequestManager.instance.requestData {
        fetchOtherTrendPage(
            req
        )
    })
}
