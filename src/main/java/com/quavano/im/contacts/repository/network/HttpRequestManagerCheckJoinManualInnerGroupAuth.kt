package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import kotlinx.coroutines.flow.flow

/**
 * Emits a single Boolean per collection; the request waits until collection starts.
 */
fun HttpRequestManager.checkJoinManualInnerGroupAuth(tenantId: String) = flow<Boolean> {
    emit(client.requestData {
        ContactApiServicesFactory.instance.getContactService()
            .checkJoinManualInnerGroupAuth(tenantId)
    })
}
