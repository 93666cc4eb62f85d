/*
 * Fetches one page of group users that match the search request from the contact service, and
 * returns the paged result inside the BaseResp wrapper.
 */
package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.GroupSearchReq
import com.quavano.model.contact.entity.resp.GroupSearchResp
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * pageGroupUserFlow calls this inside requestData. Here the reply is returned without any
 * inspection.
 */
internal suspend fun pageGroupUserRequest(param: GroupSearchReq): BaseResp<CommonPageResp<GroupSearchResp>> {
    return ContactApiServicesFactory.instance.getContactService().pageGroupUsers(param)
}
