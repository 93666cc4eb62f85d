package com.quavano.module.net.api

import com.quavano.module.net.retrofit.NetServiceCreator
import service.BaseApiService

object BaseServicesFactory {

     /**
      * LazyThreadSafetyMode.SYNCHRONIZED takes a lock, so concurrent first calls create one service.
      */
     private val baseApiServiceLazy: Lazy<BaseApiService> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NetServiceCreator.createService<BaseApiService>(
            BaseApiService::class.java
        )
    }

    val baseApiService: BaseApiService
        get() = baseApiServiceLazy.value
}
