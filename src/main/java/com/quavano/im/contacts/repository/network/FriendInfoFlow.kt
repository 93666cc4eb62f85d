package com.quavano.im.contacts.repository.network

import com.quavano.model.contact.entity.req.FriendInfoReq
import com.quavano.model.contact.entity.resp.FriendInfoResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Nothing is sent until the flow is collected, and every collector triggers its own friend detail
 * request.
 */
internal fun friendInfoFlow(req: FriendInfoReq): Flow<FriendInfoResp> {
    return flow {
        emit(HttpRequestManager.instance.requestData {
            friendInfoRequest(req)
        })
    }
}
