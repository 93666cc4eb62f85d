package com.quavano.workbench.api

import com.quavano.module.net.retrofit.NetServiceCreator
import service.WorkBenchApiService

object ApiServiceFactory {
    /**
     * Created on first use; NONE means first access isn't synchronized across threads.
     */
    val workBenchApiService : WorkBenchApiService by lazy(LazyThreadSafetyMode.NONE){
        NetServiceCreator.createService(WorkBenchApiService::class.java)
    }
}
