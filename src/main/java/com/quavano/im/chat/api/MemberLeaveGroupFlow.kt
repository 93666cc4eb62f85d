package com.quavano.im.chat.api

import com.quavano.model.im.req.ImLeaveGroupReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * 离开群
 */
fun memberLeaveGroup(req: ImLeaveGroupReq): Flow<String> = flow {
    // Cold flow: every collect repeats the leave-group request.
    val data = ImApiManager.instance.requestData {
        ApiServicesFactory.instance.getImService().leaveGroup(req)
    }
    emit(data)
}
