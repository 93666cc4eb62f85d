package com.quavano.im.chat.api

import com.quavano.model.im.req.ImChatClearReq
import kotlinx.coroutines.flow.flow

/**
 * Nothing is sent until collected; collecting twice clears the chat twice.
 */
fun clearChat(req: ImChatClearReq) = flow {
    emit(ImApiManager.instance.requestData {
        ApiServicesFactory.getImService().clearChat(req)
    })
}
