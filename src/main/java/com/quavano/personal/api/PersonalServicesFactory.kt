package com.quavano.personal.api

import com.quavano.module.net.retrofit.NetServiceCreator
import service.PersonalService2

/** 个人中心管家 */
object PersonalServicesFactory {
    val instance: PersonalServicesFactory get() = this

    /**
     * Built on first use without locking, so that first access must come from one thread.
     */
    @get:JvmName("commApiServiceValue")
    val commApiService: PersonalService2 by lazy(LazyThreadSafetyMode.NONE) {
        NetServiceCreator.createService(PersonalService2::class.java)
    }


    fun getCommApiService(): PersonalService2 = commApiService
}
