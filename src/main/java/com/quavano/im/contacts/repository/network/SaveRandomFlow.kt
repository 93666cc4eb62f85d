package com.quavano.im.contacts.repository.network

import com.quavano.model.contact.entity.req.F2FGroupReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: each collection sends the request again and emits once.
 */
fun saveRandomFlow(req: F2FGroupReq): Flow<String> = flow {
  emit(HttpRequestManager.instance.requestData {
    saveRandomRequest(req)
  })
}
