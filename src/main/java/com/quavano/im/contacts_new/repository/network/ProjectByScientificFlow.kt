package com.quavano.im.contacts_new.repository.network

import com.quavano.im.contacts_new.api.ContactNewApiServicesFactory
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.MyProjectScientificReq
import com.quavano.model.contact.entity.resp.MyProjectScientificResp
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the request runs again on every collection and emits a single page result.
 */
fun projectByScientificFlow(param: MyProjectScientificReq) = flow<CommonPageResp<MyProjectScientificResp>>{
    emit(HttpRequestManager.baseClient.requestData {
        ContactNewApiServicesFactory.getContactNewService().getProjectByScientific(param)
    })
}
