package com.quavano.im.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 撤回聊天消息
 * @param messageId String 聊天消息表id
 * @return Flow<Boolean>
 */
internal fun ImApiManager.retractMessage(messageId: String): Flow<Boolean> = flow {
    // Each collection sends a separate retract request; the flow emits exactly one value.
    emit(
        baseClient.requestData {
            ApiServicesFactory.imService.retractMessage(messageId)
        }
    )
}
