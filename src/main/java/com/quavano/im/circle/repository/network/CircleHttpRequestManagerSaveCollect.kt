package com.quavano.im.circle.repository.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow emitting at most one value; collecting it again repeats the collect request.
 */
internal fun saveCollect(trendId: String): Flow<String> {
    return flow { emit(CircleHttpRequestManager.instance.requestData { saveCollectRequest(trendId) } ) }
}
