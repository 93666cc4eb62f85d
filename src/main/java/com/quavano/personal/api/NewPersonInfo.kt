package com.quavano.personal.api

import com.quavano.model.personal.NewPersonInfoVO
import com.quavano.module.net.retrofit.resp.BaseResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

fun getNewPersonInfo(personId: String): Flow<NewPersonInfoVO> = flow {
    // requestData turns the BaseResp wrapper into the bare value, which is emitted once per
    // collection.
    emit(PersonalApiManager.instance.requestData { requestNewPersonInfo(personId) })
}

private suspend fun requestNewPersonInfo(personId: String): BaseResp<NewPersonInfoVO> {
    return PersonalServicesFactory.instance.getCommApiService().getNewPersonInfo(personId)
}
