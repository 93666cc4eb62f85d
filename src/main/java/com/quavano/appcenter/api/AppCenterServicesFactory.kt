package com.quavano.appcenter.api

import app.center.AppCenterApi
import com.quavano.module.net.retrofit.NetServiceCreator

object AppCenterServicesFactory {
    /**
     * NONE skips locking, so touch this first from one thread or it may be built twice.
     */
    val commApiService by lazy (LazyThreadSafetyMode.NONE){
        NetServiceCreator.createService(AppCenterApi::class.java)
    }

}
