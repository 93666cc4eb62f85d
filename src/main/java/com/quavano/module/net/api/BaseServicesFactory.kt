package com.quavano.module.net.api

import com.quavano.module.net.retrofit.NetServiceCreator
import service.BaseApiService

object BaseServicesFactory {

     /**
      * LazyThreadSafetyMode.NONE takes no lock, so first access should come from one thread;
      * concurrent first calls could each create a service.
      */
     private val baseApiServiceLazy: Lazy<BaseApiService> = lazy(LazyThreadSafetyMode.NONE) {
        NetServiceCreator.createService<BaseApiService>(
            BaseApiService::class.java
        )
    }

    val baseApiService: BaseApiService
        get() = baseApiServiceLazy.value
}
