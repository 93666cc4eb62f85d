package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.ReportReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun report(
    req: ReportReq
): Flow<Boolean?> = flow {
    emit(
        HttpRequestManager.instance.requestData {
            // Goes to saveUserInform; reportService takes the same ReportReq but calls addInform.
            ContactApiServicesFactory.instance.getContactService().saveUserInform(
                req
            )
        }
    )
}
