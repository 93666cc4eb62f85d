package com.quavano.oa.api

import com.quavano.model.oa.body.SignInBody
import kotlinx.coroutines.flow.flow

/**
 * Emits one result per collection, so the punch is resubmitted on every collect.
 */
fun signIn(body: SignInBody) = flow<Boolean> {
    emit(
        OaApiManager.instance.requestData {
            ApiServicesFactory.instance.getOaApiService().submitBusinessPunch(body)
        }
    )
}
