package com.quavano.personal.api

import com.quavano.model.personal.PersonalInfoVO
import com.quavano.module.net.retrofit.resp.BaseResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Unlike the other lookups this takes no id, and each collection repeats the request.
 */
fun getPersonalInfo(): Flow<PersonalInfoVO> = flow {
    emit(PersonalApiManager.instance.requestData { requestPersonalInfo() })
}

private suspend fun requestPersonalInfo(): BaseResp<PersonalInfoVO> {
    return PersonalServicesFactory.instance.getCommApiService().getPersonalInfo()
}
