package com.quavano.im.circle.repository.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow that emits at most one String; collecting it twice removes the trend twice.
 */
internal fun removeTrend(trendId: String,userId:String): Flow<String> {
    return flow { emit(CircleHttpRequestManager.instance.requestData { removeTrendRequest(trendId,userId) } ) }
}
