package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import com.quavano.model.circle.entity.req.ReadMessageReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 标记已读
 */
fun readMessage(req: ReadMessageReq): Flow<String> = flow {

    // Messages are marked read only when the flow is collected. Building it alone sends nothing.
    emit(
        CircleHttpRequestManager.instance.requestData {
            CircleApiServicesFactory.circleService.readMessage(req)
        }
    )

}
