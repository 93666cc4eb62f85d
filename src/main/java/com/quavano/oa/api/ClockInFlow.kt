package com.quavano.oa.api

import com.quavano.model.oa.body.OaAttendanceClockInReq
import kotlinx.coroutines.flow.flow

/**
 * 提交
 */
fun submitAttendanceClockIn(oaAttendanceClockInReq: OaAttendanceClockInReq) = flow<Boolean> {
    // Runs only when collected; collecting twice submits the clock-in twice.
    emit(
        OaApiManager.instance.requestData {
            ApiServicesFactory.instance.getOaApiService().submitClockIn(oaAttendanceClockInReq)
        }
    )
}
