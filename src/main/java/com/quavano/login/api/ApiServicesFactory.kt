package com.quavano.login.api

import app.net.login.LoginApi
import com.quavano.module.net.retrofit.NetServiceCreator

/**
 * Created on first access; LazyThreadSafetyMode.NONE adds no locking, so first access should come
 * from one thread.
 */
object ApiServicesFactory {
    @get:JvmName("loginApiServiceValue")
    val loginApiService: LoginApi by lazy(LazyThreadSafetyMode.NONE) {
        NetServiceCreator.createService(LoginApi::class.java)
    }


    fun getLoginApiService(): LoginApi {
        return loginApiService
    }
}
