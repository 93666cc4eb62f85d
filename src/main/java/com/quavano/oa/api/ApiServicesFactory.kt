package com.quavano.oa.api

import com.quavano.module.net.retrofit.NetServiceCreator
import app.oa.attendance.OaAttendanceApi

object ApiServicesFactory {
    /**
     * Unsynchronized lazy init: concurrent first access may create more than one service.
     */
    val oaApiService: OaAttendanceApi by lazy(mode = LazyThreadSafetyMode.NONE) {
        NetServiceCreator.createService(OaAttendanceApi::class.java)
    }
}
