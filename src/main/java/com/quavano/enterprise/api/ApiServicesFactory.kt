package com.quavano.enterprise.api

import com.quavano.module.net.retrofit.NetServiceCreator
import kotlin.LazyThreadSafetyMode
import service.TenantApiService

object ApiServicesFactory {
    /**
     * Built once on first use; SYNCHRONIZED locks, so first use may come from any thread.
     */
    @get:JvmName("entApiServiceValue")
    val entApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NetServiceCreator.createService(
            TenantApiService::class.java
        )
    }

    fun getEntApiService(): TenantApiService {
        return entApiService
    }
}
