package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.RemoveMemberReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Nothing is sent until collected; each collection sends the request again and emits its one
 * result.
 */
fun removeMember(param: RemoveMemberReq): Flow<String?> = flow {
    emit(HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.instance.getContactService().removeMember(param)
    })
}
