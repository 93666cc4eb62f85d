package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the request runs only when collected, once per collector.
 */
fun updateBackendSendSwitch(isOpen: Boolean?, tenantId: String): Flow<Boolean> = flow {
    emit(HttpRequestManager.baseClient.requestData {
        ContactApiServicesFactory.getContactService()
            .updateUserTenantShow(isOpen, tenantId)
    })
}
