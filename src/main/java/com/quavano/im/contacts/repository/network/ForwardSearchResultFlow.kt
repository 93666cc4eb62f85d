package com.quavano.im.contacts.repository.network

import com.quavano.model.contact.entity.req.ForwardSearchReq
import com.quavano.model.contact.entity.resp.ForwardSearchResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: each collection sends a new search request and emits one unwrapped response.
 */
internal fun forwardSearchResultFlow(req: ForwardSearchReq): Flow<ForwardSearchResp> {
    return flow {
        emit(HttpRequestManager.instance.requestData {
            forwardSearchResultRequest(req)
        })
    }
}
