package com.quavano.personal.api

import com.quavano.model.personal.EnterpriseInfoVO
import com.quavano.model.personal.body.EnterpriseInfoBody
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

//获取企业简介
fun getEnterpriseInfo(body: EnterpriseInfoBody):Flow<List<EnterpriseInfoVO>>{
    return flow {
        // One emission per collection; requestData failures surface at collect, not at this call.
        emit(PersonalApiManager.instance.requestData { PersonalServicesFactory.instance.getCommApiService().getEnterpriseInfo(body) })
    }
}
