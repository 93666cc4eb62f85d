package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import kotlinx.coroutines.flow.flow

/**
 * delete status
 */
internal fun deleteStatus(statusId: String) = flow {
    // Emits exactly one value, the result of requestData, per collection.
    emit(HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.instance.getContactService().deleteStatus(statusId)
    })
}
