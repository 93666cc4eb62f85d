package com.quavano.im.chat.api

import com.quavano.model.im.req.ImChatListReq
import com.quavano.model.im.resp.ImChatListResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

    fun getChatList(requestBody: ImChatListReq):Flow<ImChatListResp> {
    return flow {

            // The service call sits in a lambda, so it runs only when requestData invokes it.
            emit(ImApiManager.instance.requestData {
                ApiServicesFactory.instance.getImService().getChatList(requestBody)
            })
    }
}
