package com.quavano.im.circle.repository.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Nothing is sent until the flow is collected, and each new collector sends it again.
 */
internal fun saveBlock(userId: String): Flow<String> {
    return flow { emit(CircleHttpRequestManager.instance.requestData { saveBlockRequest(userId) } ) }
}
