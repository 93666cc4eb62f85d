package com.quavano.oa.api

import com.quavano.module.net.retrofit.NetServiceCreator
import app.oa.attendance.OaAttendanceApi

object ApiServicesFactory {
    val instance: ApiServicesFactory get() = this

    /**
     * Unsynchronized lazy init: concurrent first access may create more than one service.
     */
    @get:JvmName("oaApiServiceValue")
    val oaApiService: OaAttendanceApi by lazy(mode = LazyThreadSafetyMode.NONE) {
        NetServiceCreator.createService(OaAttendanceApi::class.java)
    }

    fun getOaApiService(): OaAttendanceApi = oaApiService
}
