package com.quavano.workbench.api

import com.quavano.module.net.retrofit.NetServiceCreator
import service.WorkBenchApiService

object ApiServiceFactory {
    val instance: ApiServiceFactory get() = this

    /**
     * Created on first use; NONE means first access isn't synchronized across threads.
     */
    @get:JvmName("workBenchApiServiceValue")
    val workBenchApiService : WorkBenchApiService by lazy(LazyThreadSafetyMode.NONE){
        NetServiceCreator.createService(WorkBenchApiService::class.java)
    }

    fun getWorkBenchApiService(): WorkBenchApiService = workBenchApiService
}
