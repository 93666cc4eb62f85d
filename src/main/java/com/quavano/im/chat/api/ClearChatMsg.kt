package com.quavano.im.chat.api

import com.quavano.model.im.req.ImChatClearMessageReq
import kotlinx.coroutines.flow.flow

/**
 * Emits exactly one result; each new collection sends the clear request again.
 */
fun clearChatMsg(req: ImChatClearMessageReq) = flow {
    emit(ImApiManager.instance.requestData {
        ApiServicesFactory.getImService().clearMessages(req)
    })
}
