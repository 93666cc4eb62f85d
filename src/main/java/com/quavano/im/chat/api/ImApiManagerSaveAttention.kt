package com.quavano.im.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 关注聊天人
 * @param imUserId String 聊天人id
 * @return Flow<String>
 */
internal fun ImApiManager.saveAttention(imUserId: String): Flow<String> = flow {
    // Single emission; any exception thrown by requestData propagates to the collector.
    emit(
        baseClient.requestData {
            ApiServicesFactory.imService.saveUserAttention(imUserId)
        }
    )
}
