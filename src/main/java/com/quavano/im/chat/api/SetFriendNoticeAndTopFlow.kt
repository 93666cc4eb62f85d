package com.quavano.im.chat.api

import com.quavano.model.im.req.ImSetNoticeAndTopReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collection of this cold flow resends the same req object.
 */
internal fun setFriendNoticeAndTopFlow(req: ImSetNoticeAndTopReq): Flow<String> {
    return flow {
        emit(ImApiManager.instance.requestData {
            setFriendNoticeAndTopRequest(req)
        })
    }
}
