package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.resp.EnterpriseBusCard
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the request runs only when collected, repeats on each collection, and emits exactly
 * one list.
 */
internal fun enterpriseBusCardInfoList(
    userId: String,
): Flow<List<EnterpriseBusCard>> = flow<List<EnterpriseBusCard>> {
    emit(
        HttpRequestManager.instance
            .requestData {
                ContactApiServicesFactory.instance
                    .getContactService()
                    .enterpriseBusCardInfoList(userId)
            }
    )
}
