package com.quavano.personal.api

import com.quavano.model.personal.MyContactResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collection sends a new request and emits its single result.
 */
internal fun getMyContact(): Flow<MyContactResp> {
    return flow {
        emit(PersonalApiManager.instance.requestData {
            PersonalServicesFactory.instance.getCommApiService().getMyContact()
        })
    }
}
