package com.quavano.im.contacts.repository.network

import com.quavano.model.im.req.PushReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun pushFlow(param: PushReq): Flow<Boolean> {
    // Nothing is sent until the flow is collected, and each collection sends the update again.
    return flow {
        emit(HttpRequestManager.baseClient.requestData { pushRequest(param) })
    }
}
