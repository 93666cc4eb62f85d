package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.SetTenantShowReq
import kotlinx.coroutines.flow.flow

/**
 * Emits one result per collection, running the request in the collector's context.
 */
internal fun setUserTenantShowFlow(req: SetTenantShowReq) = flow {
    emit(HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.getContactService().setUserTenantShow(req)
    })
}
