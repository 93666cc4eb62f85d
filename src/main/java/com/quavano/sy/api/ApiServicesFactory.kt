package com.quavano.sy.api

import app.push.PushBindApi
import com.quavano.module.net.retrofit.NetServiceCreator

internal object ApiServicesFactory {
    /**
     * It is locked, so concurrent first reads create one service.
     */
    val commApiService: PushBindApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NetServiceCreator.createService(PushBindApi::class.java)
    }
}
