package com.quavano.im.contacts_new.repository.network

import com.quavano.im.contacts_new.api.ContactNewApiServicesFactory
import com.quavano.model.contact.entity.req.MyProjectNewReq
import com.quavano.model.contact.entity.resp.MyProjectResp
import kotlinx.coroutines.flow.flow

/**
 * Emits one unpaged MyProjectResp; the request starts only when the flow is collected.
 */
fun projectListFlow(param: MyProjectNewReq) = flow<MyProjectResp> {
    emit(HttpRequestManager.baseClient.requestData {
        ContactNewApiServicesFactory.getContactNewService().getProjectList(param)
    })
}
