package com.quavano.oa.api

import kotlinx.coroutines.flow.flow

/**
 * Cold flow: the status update is sent only when collected, again per collect.
 */
fun setAutoClock(status: Boolean) = flow<Boolean> {
    emit(
        OaApiManager.instance.requestData {
            ApiServicesFactory.instance.getOaApiService().updateAutoAttendanceStatus(status)
        }
    )
}
