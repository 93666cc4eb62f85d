package com.quavano.personal.api

import com.quavano.model.personal.EnterpriseInfoVO
import com.quavano.model.personal.body.EnterpriseInfoBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the request runs on each collection, not when this is called.
 */
internal fun getEnterpriseInfo(body: EnterpriseInfoBody): Flow<List<EnterpriseInfoVO>> {
    return flow {
        emit(PersonalApiManager.instance.requestData {
            PersonalServicesFactory.instance.getCommApiService().getEnterpriseInfo(body)
        })
    }
}
