package com.quavano.im.chat.api

import com.quavano.model.im.req.ImGroupDetailReq
import com.quavano.model.im.resp.ImChatGroupDetailResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Nothing is requested until collected; each collection sends a fresh request and emits once.
 */
internal fun getGroupDetail(req: ImGroupDetailReq): Flow<ImChatGroupDetailResp> = flow {
    emit(
        ImApiManager.instance.requestData {
            ApiServicesFactory.instance.getImService().getGroupDetail(req)
        }
    )
}
