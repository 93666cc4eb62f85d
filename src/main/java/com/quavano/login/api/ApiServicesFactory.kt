/*
 * Holds a single shared LoginApi service, built by NetServiceCreator on first access, with locking
 * so concurrent first calls build it once.
 */
package com.quavano.login.api

import app.net.login.LoginApi
import com.quavano.module.net.retrofit.NetServiceCreator

/**
 * Created once on first access; LazyThreadSafetyMode.SYNCHRONIZED adds locking.
 */
object ApiServicesFactory {
    /**
     * The getter is renamed so that on the JVM it does not clash with the explicit
     * getLoginApiService function below.
     */
    @get:JvmName("loginApiServiceValue")
    val loginApiService: LoginApi by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        NetServiceCreator.createService(LoginApi::class.java)
    }


    fun getLoginApiService(): LoginApi {
        return loginApiService
    }
}
