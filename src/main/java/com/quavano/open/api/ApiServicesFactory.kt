/*
 * Exposes one CertifyApi, created by NetServiceCreator on the first read of certifyApi and
 * returned unchanged on every later read.
 */
package com.quavano.open.api

import com.quavano.module.net.retrofit.NetServiceCreator
import ol.CertifyApi

internal object ApiServicesFactory {


    /**
     * Built once on first use, with locking.
     */
    private val certifyApiService = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NetServiceCreator.createService(CertifyApi::class.java)
    }

    val certifyApi: CertifyApi get() = certifyApiService.value

}
