package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import kotlinx.coroutines.flow.flow

/**
 * Calls clearUserStatusChoose with no arguments and emits one Boolean per collection.
 */
fun HttpRequestManager.clearSelectStatus() = flow<Boolean> {
    emit(client.requestData {
        ContactApiServicesFactory.instance.getContactService().clearUserStatusChoose()
    })
}
