package com.quavano.im.chat.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow; no request is made until collected, and each collect resends.
 */
internal fun setIsApproveFlow(isApprove: Boolean, imUserId: String): Flow<String> {
    return flow {
        emit(ImApiManager.instance.requestData {
            setIsApproveRequest(isApprove, imUserId)
        })
    }
}
