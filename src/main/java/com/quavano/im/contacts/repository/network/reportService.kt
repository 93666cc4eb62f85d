package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.ReportReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun reportService(
    req: ReportReq
): Flow<Boolean?> = flow {
    emit(
        HttpRequestManager.instance.requestData {
            // Calls addInform, not saveUserInform as report does; one result per collection.
            ContactApiServicesFactory.instance.getContactService().addInform(
                req
            )
        }
    )
}
