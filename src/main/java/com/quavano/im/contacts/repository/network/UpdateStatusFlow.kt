package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.im.req.ImAddStatusReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Nothing is sent until collected, and each new collection repeats the update request.
 */
fun updateStatus(param: ImAddStatusReq, statusId: String): Flow<Boolean> = flow {//设置用户状态
    emit(HttpRequestManager.baseClient.requestData {
        ContactApiServicesFactory.getContactService().updateUserStatus(param, statusId)
    })
}
