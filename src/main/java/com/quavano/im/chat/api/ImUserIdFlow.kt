package com.quavano.im.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 目前是imUserId
 * @return Flow<String> imUserId
 */
 fun imUserIdFlow(): Flow<String> = flow {
    // This is a cold flow. The request runs on each collection and emits exactly one value.
    emit(
        ImApiManager.instance.requestData {
            imUserIdRequest()
        }
    )
}
