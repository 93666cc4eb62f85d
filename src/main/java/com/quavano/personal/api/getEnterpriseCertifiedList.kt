package com.quavano.personal.api

import com.quavano.model.personal.EnterpriseCertifiedVO
import com.quavano.model.personal.body.EnterpriseListBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * body is captured, not copied, so every collection sends this same object.
 */
fun getEnterpriseCertifiedList(body: EnterpriseListBody):Flow<EnterpriseCertifiedVO>{
    return flow {
        emit(PersonalApiManager.instance.requestData { PersonalServicesFactory.instance.getCommApiService().getEnterpriseCertifiedList(body) })
    }
}
