package com.quavano.oa.api

import com.quavano.module.net.retrofit.NetServiceCreator
import app.oa.attendance.OaAttendanceApi

object ApiServicesFactory {
    val instance: ApiServicesFactory get() = this

    /**
     * Synchronized lazy init: the service is created once on first access.
     */
    @get:JvmName("oaApiServiceValue")
    val oaApiService: OaAttendanceApi by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
        NetServiceCreator.createService(OaAttendanceApi::class.java)
    }

    fun getOaApiService(): OaAttendanceApi = oaApiService
}
