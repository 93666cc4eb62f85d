package com.quavano.oa.api

import com.quavano.model.oa.body.UpdateMarkBody
import kotlinx.coroutines.flow.flow

/**
 * The whole list goes in one request, which is resent on each collect.
 */
fun updateTrackDatas(body: List<UpdateMarkBody>) = flow<Boolean> {
    emit(
        OaApiManager.instance.requestData {
            ApiServicesFactory.instance.getOaApiService().submitAttendanceTrackReports(body)
        }
    )
}
