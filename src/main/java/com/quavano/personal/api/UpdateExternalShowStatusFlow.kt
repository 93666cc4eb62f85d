package com.quavano.personal.api

import com.quavano.model.contact.entity.req.UpdateExternalShowStatusReq
import kotlinx.coroutines.flow.FlowCollector

class UpdateExternalShowStatusFlow(private val req: UpdateExternalShowStatusReq) {
    /**
     * Emits exactly one value per collect, and only after callApi returns normally.
     */
    suspend fun collect(flow: FlowCollector<Boolean>) {
        val result = PersonalApiManager.client.callApi { UpdateExternalShowStatusRequest(req).invoke() }
        flow.emit(result)
    }
}
