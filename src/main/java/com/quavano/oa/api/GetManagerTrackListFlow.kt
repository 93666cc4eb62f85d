package com.quavano.oa.api

import com.quavano.model.oa.body.QueryListBody
import com.quavano.model.oa.dto.OaAttendanceTrackList
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**管理员查询员工考勤轨迹接口流 */
fun getManagerTrackList(body: QueryListBody,employeeId:String): Flow<OaAttendanceTrackList> = flow {
    // body and employeeId pass straight through; every collect issues a new request.
    emit(OaApiManager.instance.requestData { ApiServicesFactory.instance.getOaApiService().pageAdminAttendanceTracks(body,employeeId) })
}
