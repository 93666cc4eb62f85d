package com.quavano.sy.api

import app.push.PushBindApi
import com.quavano.module.net.retrofit.NetServiceCreator

internal object ApiServicesFactory {
    /**
     * There is no locking, so concurrent first reads may each create a service.
     */
    val commApiService: PushBindApi by lazy(LazyThreadSafetyMode.NONE) {
        NetServiceCreator.createService(PushBindApi::class.java)
    }
}
