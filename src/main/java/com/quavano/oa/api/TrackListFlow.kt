package com.quavano.oa.api

import com.quavano.model.oa.body.QueryListBody
import com.quavano.model.oa.dto.OaAttendanceTrackList
import kotlinx.coroutines.flow.flow

/**
 * Cold flow: nothing is sent until collected, and each collect requests again.
 */
fun getTrackList(body: QueryListBody) = flow<OaAttendanceTrackList> {
    emit(
        OaApiManager.instance.requestData {
            ApiServicesFactory.instance.getOaApiService().pagePersonAttendanceTracks(body)
        }
    )
}
