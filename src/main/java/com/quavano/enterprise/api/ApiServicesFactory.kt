package com.quavano.enterprise.api

import com.quavano.module.net.retrofit.NetServiceCreator
import kotlin.LazyThreadSafetyMode
import service.TenantApiService

object ApiServicesFactory {
    /**
     * Built once on first use; NONE does no locking, so first use must come from one thread.
     */
    @get:JvmName("entApiServiceValue")
    val entApiService by lazy(LazyThreadSafetyMode.NONE) {
        NetServiceCreator.createService(
            TenantApiService::class.java
        )
    }

    fun getEntApiService(): TenantApiService {
        return entApiService
    }
}
