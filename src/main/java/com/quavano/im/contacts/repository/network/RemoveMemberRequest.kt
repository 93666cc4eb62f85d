package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.RemoveMemberReq
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Returns the BaseResp envelope unchanged, so the caller must check its result itself.
 */
internal suspend fun removeMemberRequest(param: RemoveMemberReq): BaseResp<String> {
    return ContactApiServicesFactory.instance.getContactService().removeGroupMember(param)
}
