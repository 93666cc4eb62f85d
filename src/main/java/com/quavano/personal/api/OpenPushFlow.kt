package com.quavano.personal.api

import com.quavano.model.im.req.PushReq
import kotlinx.coroutines.flow.FlowCollector

class OpenPushFlow(private val req: PushReq) {
    /**
     * If callApi throws, emit is skipped and the collector receives nothing.
     */
    suspend fun collect(flow: FlowCollector<Boolean>) {
        val result = PersonalApiManager.client.callApi { OpenPushRequest(req).invoke() }
        flow.emit(result)
    }
}
