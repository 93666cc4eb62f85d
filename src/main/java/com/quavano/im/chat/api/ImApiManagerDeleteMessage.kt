package com.quavano.im.chat.api

import com.quavano.model.im.req.ImChatDeleteReq
import kotlinx.coroutines.flow.flow

/**
 * Emits exactly one value per collection once requestData returns, then completes.
 */
fun ImApiManager.deleteMessage(deleteReq: ImChatDeleteReq) = flow {
    val result = ImApiManager.baseClient.requestData {
        ApiServicesFactory.instance.getImService().deleteMessage(deleteReq)
    }

    emit(result)
}
