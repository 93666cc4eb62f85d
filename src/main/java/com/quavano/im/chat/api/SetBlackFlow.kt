package com.quavano.im.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow; every collection sends a fresh blacklist request and emits once.
 */
internal fun setBlackFlow(black: Boolean, imUserId: String): Flow<String> {
    return flow {
        emit(ImApiManager.instance.requestData {
            setBlackRequest(black, imUserId)
        })
    }
}
