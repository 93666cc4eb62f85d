package com.quavano.im.chat.api

import com.quavano.module.net.retrofit.NetServiceCreator
import im.api.ImApi
import kotlin.LazyThreadSafetyMode

object ApiServicesFactory {
    /**
     * Unsynchronized lazy: first access must come from a single thread.
     */
    val imService: ImApi by lazy(LazyThreadSafetyMode.NONE) { NetServiceCreator.createService(ImApi::class.java) }
}
