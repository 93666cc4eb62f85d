package com.quavano.im.chat.api

import com.quavano.model.im.req.ImChatCreateReq
import kotlinx.coroutines.flow.flow

/**
 * Each collection sends the create request again, so collect it only once.
 */
internal fun createChatFlow(req: ImChatCreateReq) = flow {
    emit(ImApiManager.instance.requestData { createChatRequest(req) })
}
