package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.im.req.ImExistInGroup
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits one Boolean per collection; the check is sent only once a collector starts.
 */
internal fun existInGroup(
    req: ImExistInGroup
): Flow<Boolean> = flow<Boolean> {
    emit(
        HttpRequestManager.instance
            .requestData {
                ContactApiServicesFactory.instance
                    .getContactService()
                    .checkExistInGroup(req)
            }
    )
}
