package com.quavano.im.contacts.repository.network

import com.quavano.model.contact.entity.req.MobileFriendReq
import com.quavano.model.contact.entity.resp.MobileFriendPageResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun mobileFriendFlow(req: MobileFriendReq): Flow<MobileFriendPageResp?> {
    return flow {
        // req is captured once, so every collection sends the same request again; the emitted page
        // may be null.
        emit(HttpRequestManager.baseClient.requestData { mobileFriendRequest(req) })
    }
}
