/*
 * Holds one PersonalApiService, built through NetServiceCreator on first access and handed out by
 * both the property and its getter function.
 */
package com.quavano.personal.api

import com.quavano.module.net.retrofit.NetServiceCreator
import service.PersonalApiService

/** 个人中心管家 */
object PersonalServicesFactory {
    val instance: PersonalServicesFactory get() = this

    /**
     * Built once on first use, with locking.
     */
    @get:JvmName("commApiServiceValue")
    val commApiService: PersonalApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NetServiceCreator.createService(PersonalApiService::class.java)
    }


    /**
     * The property getter is renamed by JvmName so it does not clash with this function on the
     * JVM.
     */
    fun getCommApiService(): PersonalApiService = commApiService
}
