package com.quavano.im.circle.api

import app.circle.api.CircleApi
import com.quavano.module.net.retrofit.NetServiceCreator

object CircleApiServicesFactory {
    val instance: CircleApiServicesFactory get() = this

    /**
     * Built on first use without locking, so concurrent first access may build it twice.
     */
    val circleServiceLazy: Lazy<CircleApi> =
        lazy(LazyThreadSafetyMode.NONE) { NetServiceCreator.createService(CircleApi::class.java) }

    val circleService: CircleApi
        @JvmName("circleServiceValue") get() = circleServiceLazy.value

    fun getCircleService(): CircleApi = circleService
}
