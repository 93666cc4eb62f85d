package com.quavano.im.chat.api

import com.quavano.model.im.req.SendResumeReq
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun sendResume(req: SendResumeReq): Flow<Boolean> {
    // Nothing is sent until collected; each collection sends the resume again.
    return flow {
        emit(ImApiManager.instance.requestData { ApiServicesFactory.instance.getImService().sendResume(req) })
    }
}
