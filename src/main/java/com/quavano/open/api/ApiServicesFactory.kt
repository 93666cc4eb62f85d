package com.quavano.open.api

import com.quavano.module.net.retrofit.NetServiceCreator
import ol.CertifyApi

internal object ApiServicesFactory {


    /**
     * Built on first use without locking, so first access must stay on one thread.
     */
    private val certifyApiService = lazy(LazyThreadSafetyMode.NONE) {
        NetServiceCreator.createService(CertifyApi::class.java)
    }

    val certifyApi: CertifyApi get() = certifyApiService.value

}
