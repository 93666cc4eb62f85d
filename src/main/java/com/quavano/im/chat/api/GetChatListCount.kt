package com.quavano.im.chat.api

import com.quavano.model.im.req.ImChatListCountReq
import com.quavano.model.im.resp.ImChatListCountResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

    fun getChatListCount(requestBody: ImChatListCountReq):Flow<List<ImChatListCountResp>> {
    return flow {

            // The whole list is emitted as one value, not one emission per item.
            emit(ImApiManager.instance.requestData {
                ApiServicesFactory.instance.getImService().getChatTypeInfo(requestBody)
            })
    }
}
