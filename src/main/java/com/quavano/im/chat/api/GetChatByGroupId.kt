package com.quavano.im.chat.api

import com.quavano.model.im.resp.ImChatListMsgModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

    fun getChatByGroupId(imGroupId: String) : Flow<ImChatListMsgModel> {
    return flow {

            // Emits at most one value, then completes; later changes need a new collection.
            emit(ImApiManager.instance.requestData {
                ApiServicesFactory.instance.getImService().getChatByGroupId(imGroupId)
            })
    }
}
