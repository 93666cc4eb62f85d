package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.ChangeTypeReq
import kotlinx.coroutines.flow.flow

/**
 * 修改组的类型
 * */
internal fun changeType(req: ChangeTypeReq) = flow {
    // The service is obtained inside the request block, each time it runs.
    emit(HttpRequestManager.instance.requestData {
        ContactApiServicesFactory.instance.getContactService()
            .modifyGroupType(req)
    })
}
