package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.RequestReadReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun requestRead(
    param: RequestReadReq
): Flow<String?> = flow {
    emit(
        HttpRequestManager.instance.requestData {
            // Runs markRequestRead once per collection and emits its nullable result; nothing is
            // sent before collection.
            ContactApiServicesFactory.instance.getContactService().markRequestRead(
                param
            )
        }
    )
}
