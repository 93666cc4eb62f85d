package com.quavano.im.contacts_new.repository.network

import com.quavano.im.contacts_new.api.ContactNewApiServicesFactory
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.MyProjectGroupReq
import com.quavano.model.contact.entity.resp.MyGroupResp
import kotlinx.coroutines.flow.flow

/**
 * Each collection sends a new request and emits one page; nothing is cached between collections.
 */
fun projectGroupFlow(param: MyProjectGroupReq) = flow<CommonPageResp<MyGroupResp>> {
    emit(HttpRequestManager.baseClient.requestData {
        ContactNewApiServicesFactory.getContactNewService().getProjectGroup(param)
    })
}
