package com.quavano.im.chat.api

import com.quavano.model.im.req.ImSearchChatMsgListReq
import com.quavano.model.im.resp.ImSearchChatMsgListResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun searchChatRecords(imSearchChatMsgListReq: ImSearchChatMsgListReq): Flow<ImSearchChatMsgListResp> {
    // Cold flow: the search request runs only when collected, and again on every collection.
    return flow {
        emit(ImApiManager.instance.requestData { searchChatRecordsRequest(imSearchChatMsgListReq) })
    }
}
