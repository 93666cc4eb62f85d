package com.quavano.im.chat.api

import com.quavano.model.contact.entity.resp.GroupMemberResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow emitting one admin list; each collection repeats the request.
 */
internal fun getGroupAdmin(imGroupId: String): Flow<List<GroupMemberResp>> = flow {
    emit(
        ImApiManager.instance.requestData {
            ApiServicesFactory.instance.getImService().listGroupAdmins(imGroupId)
        }
    )
}
