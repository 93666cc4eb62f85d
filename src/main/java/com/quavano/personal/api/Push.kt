package com.quavano.personal.api

import com.quavano.model.im.req.PushReq
import com.quavano.module.net.retrofit.resp.BaseResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Each collection sends the push request again, so collect once per intended push.
 */
fun getPush(param: PushReq): Flow<Boolean> = flow {
    emit(PersonalApiManager.instance.requestData { requestPush(param) })
}

private suspend fun requestPush(pushReq: PushReq): BaseResp<Boolean> {
    return PersonalServicesFactory.instance.getCommApiService().getPush(pushReq)
}
