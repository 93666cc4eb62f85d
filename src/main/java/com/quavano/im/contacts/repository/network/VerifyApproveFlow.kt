package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.VerifyApproveReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

//验证同意或拒绝联系人请求
fun verifyApprove(param: VerifyApproveReq): Flow<String> = flow {
    // Each collection emits a single result, so collecting twice sends the approval twice.
    emit(HttpRequestManager.baseClient.requestData {
        ContactApiServicesFactory.getContactService().approveRequest(param)
    })
}
