package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.SetPhoneReq
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: each collection sends the request again and emits its single result.
 */
internal fun setPhonePermissionFlow(req: SetPhoneReq) = flow {
    emit(HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.getContactService().setPhonePermission(req)
    })
}
