package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.im.req.ImAddGroupReq
import kotlinx.coroutines.flow.flow

/**
 * 加入组
 * */
internal fun addGroup(req: ImAddGroupReq) = flow {
    // Emits exactly one value, the requestData result, then the flow completes.
    emit(HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.instance.getContactService().addGroupRequest(req)
    })
}
