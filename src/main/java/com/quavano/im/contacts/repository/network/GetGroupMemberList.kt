package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.GroupMemberReq
import com.quavano.model.contact.entity.resp.GroupMemberResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: each collection sends the request again and emits at most one value, which may be
 * null.
 */
fun getGroupMemberList(param: GroupMemberReq): Flow<CommonPageResp<GroupMemberResp>?> = flow {
    val result = HttpRequestManager.instance.requestData { ContactApiServicesFactory.getContactService().pageGroupMembers(param) }
    emit(result)
}
