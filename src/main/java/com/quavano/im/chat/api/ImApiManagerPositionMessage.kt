package com.quavano.im.chat.api

import com.quavano.model.im.req.ImPositionMessageReq
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: every collection sends the request again and emits once.
 */
internal fun ImApiManager.positionMessage(imPositionMessageReq: ImPositionMessageReq) = flow {
    emit(
        instance.requestData {
            ApiServicesFactory.instance.getImService().positionMessage(imPositionMessageReq)
        }
    )
}
