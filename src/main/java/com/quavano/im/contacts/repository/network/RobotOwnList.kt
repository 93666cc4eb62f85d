package com.quavano.im.contacts.repository.network

import com.quavano.model.contact.entity.resp.RobotResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the request is built and sent again on every collection, and emits exactly once.
 */
internal fun robotOwnListFlow(imGroupId: String): Flow<List<RobotResp>> = flow {
    emit(HttpRequestManager.instance.requestData(robotOwnListRequest(imGroupId)))
}
