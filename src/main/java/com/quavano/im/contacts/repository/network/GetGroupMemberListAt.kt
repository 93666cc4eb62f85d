package com.quavano.im.contacts.repository.network

import com.quavano.im.contacts.api.ContactApiServicesFactory
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.GroupMemberReq
import com.quavano.model.contact.entity.resp.GroupMemberResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Same as getGroupMemberList but calls pageGroupMembersAt; each collection repeats the request and
 * emits at most one value.
 */
fun getGroupMemberListAt(param: GroupMemberReq): Flow<CommonPageResp<GroupMemberResp>?> = flow {
    val result = HttpRequestManager.instance.requestData { ContactApiServicesFactory.getContactService().pageGroupMembersAt(param) }
    emit(result)
}
