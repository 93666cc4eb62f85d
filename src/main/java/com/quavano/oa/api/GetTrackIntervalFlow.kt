package com.quavano.oa.api

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**获取考勤记录时间间隔接口流 */
fun getTrackInterval(): Flow<Int> = flow {
    // Emits at most one Int per collection, fetched fresh each time.
    emit(OaApiManager.instance.requestData { ApiServicesFactory.instance.getOaApiService().getTrackInterval() })
}
