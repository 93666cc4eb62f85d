package com.quavano.im.chat.api

import com.quavano.module.net.retrofit.NetServiceCreator
import im.api.ImApi
import kotlin.LazyThreadSafetyMode

object ApiServicesFactory {
    val instance: ApiServicesFactory get() = this

    /**
     * Unsynchronized lazy: first access must come from a single thread.
     */
    @get:JvmName("imServiceValue")
    val imService: ImApi by lazy(LazyThreadSafetyMode.NONE) { NetServiceCreator.createService(ImApi::class.java) }

    fun getImService(): ImApi = imService
}
