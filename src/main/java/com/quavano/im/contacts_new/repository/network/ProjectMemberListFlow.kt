package com.quavano.im.contacts_new.repository.network

import com.quavano.im.contacts_new.api.ContactNewApiServicesFactory
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.MyProjectMemberReq
import com.quavano.model.contact.entity.resp.MyProjectMemberResp
import kotlinx.coroutines.flow.flow

/**
 * The service call sits in requestData's lambda, so it runs at collection, not when built.
 */
fun projectMemberListFlow(param: MyProjectMemberReq) = flow<CommonPageResp<MyProjectMemberResp>> {
    emit(HttpRequestManager.baseClient.requestData {
        ContactNewApiServicesFactory.getContactNewService()
            .getProjectMemberList(param)
    })
}
