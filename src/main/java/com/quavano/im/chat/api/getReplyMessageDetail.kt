package com.quavano.im.chat.api

import com.quavano.model.im.req.ImReplyMessageDetailReq
import com.quavano.model.im.resp.ImChatMsgModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: each collection sends a new request and emits its result.
 */
fun getReplyMessageDetail(req: ImReplyMessageDetailReq): Flow<ImChatMsgModel> = flow {
    emit(ImApiManager.instance.requestData { ApiServicesFactory.instance.getImService().getReplyMessageDetail(req) })
}
