package com.quavano.im.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 取消屏蔽聊天人
 * @param userId String
 * @return Flow<String>
 */
internal fun ImApiManager.removeBlock(userId: String): Flow<String> = flow {
    // Cold flow: the request is sent on each collect and emits once.
    emit(
        baseClient.requestData {
            ApiServicesFactory.imService.removeBlockRequest(userId)
        }
    )
}
