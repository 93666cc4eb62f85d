package com.quavano.im.chat.api

import com.quavano.model.im.req.ImChatMsgListReq
import com.quavano.model.im.resp.ImChatMsgListResp
import com.quavano.module.net.retrofit.resp.BaseResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

suspend fun chatMsgListRequest(req: ImChatMsgListReq): BaseResp<ImChatMsgListResp> {
    return ApiServicesFactory.instance.getImService().getMessageHistoryPage(req)
}


/**
 * Cold flow: the history-page request runs again on every collection, and nothing is sent until
 * something collects it.
 */
fun getChatMsgList(req: ImChatMsgListReq): Flow<ImChatMsgListResp> {
    return flow {
        val newsListJson = ImApiManager.instance.requestData { chatMsgListRequest(req) }
        emit(newsListJson)
    }
}
