/*
 * Fetches one page of group users and emits it into the collecting flow, so callers can build a
 * flow with this as the producer.
 */
package com.quavano.im.contacts.repository.network

import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.GroupSearchReq
import com.quavano.model.contact.entity.resp.GroupSearchResp
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<CommonPageResp<GroupSearchResp>>.pageGroupUserFlow(param: GroupSearchReq) {
    // Each call emits exactly once. requestData must yield a bare CommonPageResp, because that is
    // the collector's element type, while its block returns the BaseResp wrapper.
    emit(
        HttpRequestManager.instance.requestData {
            pageGroupUserRequest(param)
        }
    )
}
