package com.quavano.im.circle.repository.network

import com.quavano.im.circle.api.CircleApiServicesFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 圈子我的模块 取关
 */
fun removeAttention(userId: String): Flow<String> = flow {

    // Unfollowing runs on each collection, so a second collect sends another removal for userId.
    emit(
        CircleHttpRequestManager.instance.requestData {
            CircleApiServicesFactory.circleService.removeAttention(userId)
        }
    )

}
