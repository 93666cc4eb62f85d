package com.quavano.personal.api

import com.quavano.model.personal.IcpResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits once; the call starts only when the flow is collected.
 */
internal fun getICP(): Flow<IcpResp> {
    return flow {
        emit(PersonalApiManager.instance.requestData {
            PersonalServicesFactory.instance.getCommApiService().getICP()
        })
    }
}
