package com.quavano.personal.api

import com.quavano.model.personal.PersonAllCountVO
import com.quavano.module.net.retrofit.resp.BaseResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * At most one value per collection, and each collector triggers its own network call.
 */
fun getPersonAllCount(personId: String): Flow<PersonAllCountVO> = flow {
    emit(PersonalApiManager.instance.requestData { requestPersonAllCount(personId) })
}

private suspend fun requestPersonAllCount(personId: String): BaseResp<PersonAllCountVO> {
    return PersonalServicesFactory.instance.getCommApiService().getPersonAllCount(personId)
}
