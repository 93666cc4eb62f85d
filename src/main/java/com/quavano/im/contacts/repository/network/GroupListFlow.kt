package com.quavano.im.contacts.repository.network

import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.GroupReq
import com.quavano.model.contact.entity.resp.MyGroupResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits exactly one CommonPageResp per collection; collecting again repeats the request rather
 * than reusing the result.
 */
internal fun groupListFlow(req: GroupReq): Flow<CommonPageResp<MyGroupResp>> {
    return flow {
        emit(HttpRequestManager.instance.requestData {
            groupListRequest(req)
        })
    }
}
