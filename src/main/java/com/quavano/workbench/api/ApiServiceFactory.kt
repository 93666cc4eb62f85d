package com.quavano.workbench.api

import com.quavano.module.net.retrofit.NetServiceCreator
import service.WorkBenchApiService

object ApiServiceFactory {
    val instance: ApiServiceFactory get() = this

    /**
     * Created on first use; SYNCHRONIZED means first access is synchronized across threads.
     */
    @get:JvmName("workBenchApiServiceValue")
    val workBenchApiService : WorkBenchApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED){
        NetServiceCreator.createService(WorkBenchApiService::class.java)
    }

    fun getWorkBenchApiService(): WorkBenchApiService = workBenchApiService
}
