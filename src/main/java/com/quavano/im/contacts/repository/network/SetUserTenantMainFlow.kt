package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.SetTenantMainReq
import kotlinx.coroutines.flow.flow

/**
 * Nothing is sent until collected, and every new collector repeats the request.
 */
internal fun setUserTenantMainFlow(req: SetTenantMainReq) = flow {
    emit(HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.getContactService().setUserTenantMain(req)
    })
}
