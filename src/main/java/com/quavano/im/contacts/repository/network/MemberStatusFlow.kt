package com.quavano.im.contacts.repository.network

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun memberStatusFlow(): Flow<Boolean> {
    // Cold flow: each collect sends a new request and emits at most one value.
    return flow {
        emit(HttpRequestManager.baseClient.requestData { memberStatusRequest() })
    }
}
