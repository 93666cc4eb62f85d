package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.CheckAndCreateReq
import com.quavano.model.contact.entity.resp.CheckAndCreateResp
import kotlinx.coroutines.flow.flow

/**
 * Calls checkAndCreateForward; nothing is sent until the flow is collected, then one response is
 * emitted.
 */
fun HttpRequestManager.checkAndCreate(param: CheckAndCreateReq) = flow<CheckAndCreateResp> {
    emit(client.requestData<CheckAndCreateResp> {
        ContactApiServicesFactory.instance.getContactService()
            .checkAndCreateForward(param)
    })
}
