package com.quavano.im.chat.api

import com.quavano.module.net.retrofit.NetServiceCreator
import im.api.ImApi
import kotlin.LazyThreadSafetyMode

object ApiServicesFactory {
    val instance: ApiServicesFactory get() = this

    /**
     * Synchronized lazy: the service is created once on first access.
     */
    @get:JvmName("imServiceValue")
    val imService: ImApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetServiceCreator.createService(ImApi::class.java) }

    fun getImService(): ImApi = imService
}
