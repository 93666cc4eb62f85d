package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.ShareMediaReq
import kotlinx.coroutines.flow.flow

/**
 * Calls shareAllMedia. Collecting twice shares twice, because the flow is cold.
 */
internal fun shareMediaFlow(req: ShareMediaReq) = flow {
    emit(HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.getContactService().shareAllMedia(req)
    })
}
