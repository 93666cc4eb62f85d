package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.F2FGroupReq
import kotlinx.coroutines.flow.flow

/**
 * enterGroup数据请求转换
 */
internal fun enterGroup(req: F2FGroupReq) = flow {
    // Calling enterGroup only builds the flow; req is sent once collected.
    emit(HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.instance.getContactService().enterF2FGroup(req)
    })
}
