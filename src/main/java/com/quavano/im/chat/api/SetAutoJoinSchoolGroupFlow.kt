package com.quavano.im.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: nothing is sent until collected, and each collect repeats the request.
 */
internal fun setAutoJoinSchoolGroupFlow(isAutoJoin: Boolean, imUserId: String): Flow<String> {
    return flow {
        emit(ImApiManager.instance.requestData {
            setAutoJoinSchoolGroupRequest(isAutoJoin, imUserId)
        })
    }
}
