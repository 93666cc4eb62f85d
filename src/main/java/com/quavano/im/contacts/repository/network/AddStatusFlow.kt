package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.im.req.ImAddStatusReq
import kotlinx.coroutines.flow.flow

/**
 * 添加用户状态
 * */
internal fun addStatus(param: ImAddStatusReq) = flow {
    // Collecting this flow again, such as on retry, sends the request again.
    emit(HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.instance.getContactService().addUserStatus(param)
    })

}
