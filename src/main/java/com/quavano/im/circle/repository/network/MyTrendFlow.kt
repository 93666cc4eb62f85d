package com.quavano.im.circle.repository.network

import com.quavano.model.circle.entity.req.MyCircleReq
import kotlinx.coroutines.flow.flow

/**
 * Each collection runs the request again and emits requestData's result once.
 */
fun myTrendFlow(req: MyCircleReq) = flow {
    emit(CircleHttpRequestManager.instance.requestData {
        fetchMyTrendPage(
            req
        )
    })
}
