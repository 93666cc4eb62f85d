package com.quavano.im.circle.repository.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: nothing is sent until collected, and each collection sends the request again.
 */
internal fun removeLike(trendId: String): Flow<String> {
    return flow { emit(CircleHttpRequestManager.instance.requestData { removeLikeRequest(trendId) } ) }
}
