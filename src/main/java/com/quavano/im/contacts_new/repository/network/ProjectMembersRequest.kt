package com.quavano.im.contacts_new.repository.network

import com.quavano.im.contacts_new.api.ContactNewApiServicesFactory
import com.quavano.model.contact.entity.req.MyProjectMemberNewReq
import com.quavano.model.contact.entity.resp.MyProjectMemberNewResp
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Bypasses requestData: the raw BaseResp goes back to the caller, which must inspect it.
 */
suspend fun projectMembersRequest(req : MyProjectMemberNewReq) : BaseResp<List<MyProjectMemberNewResp>> {
    return ContactNewApiServicesFactory.getContactNewService()
        .getProjectMembers(req)
}
