package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.req.GroupMemberDetailReq
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.module.net.retrofit.resp.BaseResp

/**
 * Suspends until getGroupMemberDetail returns; the BaseResp envelope is passed through without
 * inspection.
 */
internal suspend fun groupMemberDetailRequest(req: GroupMemberDetailReq): BaseResp<GroupMemberResp> {
    return ContactApiServicesFactory.instance.getContactService().getGroupMemberDetail(req)
}
