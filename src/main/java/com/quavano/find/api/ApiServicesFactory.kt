package com.quavano.find.api

import api.EntApiService
import com.quavano.module.net.retrofit.NetServiceCreator

object ApiServicesFactory {

    /**
     * 网络请求服务 entApiService
     *
     * @return 返回服务
     */
    val entApiService: EntApiService by lazy(LazyThreadSafetyMode.NONE) {
        // No locking, so concurrent first access may create the service twice.
        NetServiceCreator.createService(EntApiService::class.java)
    }
}
