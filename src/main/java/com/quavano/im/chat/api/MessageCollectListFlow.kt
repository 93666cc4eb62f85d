package com.quavano.im.chat.api

import com.quavano.model.im.req.ImMessageCollectListReq
import com.quavano.model.im.req.ImMessageCollectListResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 消息收藏列表
 */
fun messageCollectList(req: ImMessageCollectListReq): Flow<ImMessageCollectListResp?> = flow {
    val data = ImApiManager.instance.requestData {
        // Fields from req are passed individually, and a new request runs on every collect.
        ApiServicesFactory.instance.getImService().getCollectedMessages(
            keyword = req.keyword,
            limit = req.limit,
            offset = req.offset,
            type = req.type
        )
    }
    emit(data)
}
