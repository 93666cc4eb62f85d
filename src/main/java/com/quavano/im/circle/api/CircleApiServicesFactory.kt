/*
 * Keeps one CircleApi, built by NetServiceCreator on first access; every getter here returns that
 * same lazily created object.
 */
package com.quavano.im.circle.api

import app.circle.api.CircleApi
import com.quavano.module.net.retrofit.NetServiceCreator

object CircleApiServicesFactory {
    val instance: CircleApiServicesFactory get() = this

    /**
     * Built once on first use, with locking.
     */
    val circleServiceLazy: Lazy<CircleApi> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { NetServiceCreator.createService(CircleApi::class.java) }

    val circleService: CircleApi
        /**
         * JvmName avoids a JVM signature clash with getCircleService below.
         */
        @JvmName("circleServiceValue") get() = circleServiceLazy.value

    fun getCircleService(): CircleApi = circleService
}
