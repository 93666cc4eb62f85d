package com.quavano.personal.api

import com.quavano.model.personal.EnumInfoVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Emits one value per collection; collecting again repeats the request.
 */
internal fun getEnumInfo(name: String): Flow<EnumInfoVO> {
    return flow {
        emit(PersonalApiManager.instance.requestData {
            PersonalServicesFactory.instance.getCommApiService().getEnumInfo(name)
        })
    }
}
