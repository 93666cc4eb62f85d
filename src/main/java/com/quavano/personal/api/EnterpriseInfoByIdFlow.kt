package com.quavano.personal.api

import com.quavano.model.personal.EnterpriseDetailInfoVO
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Nothing is requested until collected; each collector triggers its own request.
 */
internal fun getEnterpriseInfoById(id: String): Flow<EnterpriseDetailInfoVO> {
    return flow {
        emit(PersonalApiManager.instance.requestData {
            PersonalServicesFactory.instance.getCommApiService().getEnterpriseInfoById(id)
        })
    }
}
