package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.ChangeTypeReq
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the request is sent only on collection, once per collector.
 */
fun HttpRequestManager.changeType(req: ChangeTypeReq) = flow<String> {
    emit(client.requestData {
        ContactApiServicesFactory.instance.getContactService().changeType(req)
    })
}
