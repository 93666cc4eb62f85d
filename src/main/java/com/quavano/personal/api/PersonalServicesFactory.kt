package com.quavano.personal.api

import com.quavano.module.net.retrofit.NetServiceCreator
import service.PersonalService2

/** 个人中心管家 */
object PersonalServicesFactory {
    val instance: PersonalServicesFactory get() = this

    /**
     * Built once on first use, with locking.
     */
    @get:JvmName("commApiServiceValue")
    val commApiService: PersonalService2 by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NetServiceCreator.createService(PersonalService2::class.java)
    }


    fun getCommApiService(): PersonalService2 = commApiService
}
