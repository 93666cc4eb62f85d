package com.quavano.im.chat.api

import com.quavano.model.im.req.ImMessageIdListReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 消息取消收藏
 */
fun messageCollectRemove(req: ImMessageIdListReq): Flow<Any> = flow {
    val data = ImApiManager.instance.requestData {
        ApiServicesFactory.instance.getImService().removeCollectedMessages(req)
    }
    // Emits a single value, only after requestData has returned.
    emit(data)
}
