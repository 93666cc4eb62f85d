/*
 * Keeps one shared EntApiService, built by NetServiceCreator on first access.
 */
package com.quavano.find.api

import api.EntApiService
import com.quavano.module.net.retrofit.NetServiceCreator

object ApiServicesFactory {

    /**
     * 网络请求服务 entApiService
     *
     * @return 返回服务
     */
    val entApiService: EntApiService by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        // Synchronized lazy init runs this only once, even when threads race on first read.
        NetServiceCreator.createService(EntApiService::class.java)
    }
}
