package com.quavano.im.contacts.repository.network

import com.quavano.model.contact.entity.req.InviteCheckReq
import com.quavano.model.contact.entity.resp.InviteCheckResp
import kotlinx.coroutines.flow.FlowCollector

/**
 * Each call sends one request and emits exactly one InviteCheckResp, the payload requestData
 * returns.
 */
internal suspend fun FlowCollector<InviteCheckResp>.inviteCheckFlow(param: InviteCheckReq) {
    emit(
        HttpRequestManager.instance.requestData {
            inviteCheckRequest(param)
        }
    )
}
