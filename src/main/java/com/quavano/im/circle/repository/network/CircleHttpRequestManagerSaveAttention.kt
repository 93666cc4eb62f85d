package com.quavano.im.circle.repository.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the attention request runs once per collection and emits at most one value.
 */
internal fun saveAttention(userId: String): Flow<String> {
    return flow { emit(CircleHttpRequestManager.instance.requestData { saveAttentionRequest(userId) } ) }
}
