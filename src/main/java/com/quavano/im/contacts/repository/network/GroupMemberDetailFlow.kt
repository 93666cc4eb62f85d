package com.quavano.im.contacts.repository.network

import com.quavano.model.contact.entity.req.GroupMemberDetailReq
import com.quavano.model.contact.entity.resp.GroupMemberResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * requestData turns BaseResp<GroupMemberResp> into GroupMemberResp, so this flow emits only the
 * body, once per collection.
 */
internal fun groupMemberDetailFlow(req: GroupMemberDetailReq): Flow<GroupMemberResp> {
    return flow {
        emit(HttpRequestManager.instance.requestData {
            groupMemberDetailRequest(req)
        })
    }
}
