package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun removeRobot(
    imGroupId: String,
    robotId: String,
): Flow<String?> = flow {
    emit(
        HttpRequestManager.instance.requestData {
            // Group id goes first, then robot id; each collection repeats the removal request.
            ContactApiServicesFactory.instance.getContactService().removeRobot(
                imGroupId, robotId
            )
        }
    )
}
