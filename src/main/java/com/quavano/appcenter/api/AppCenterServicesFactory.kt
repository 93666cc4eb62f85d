package com.quavano.appcenter.api

import app.center.AppCenterApi
import com.quavano.module.net.retrofit.NetServiceCreator

object AppCenterServicesFactory {
    /**
     * SYNCHRONIZED locks, so it is built once whichever thread touches it first.
     */
    val commApiService by lazy (LazyThreadSafetyMode.SYNCHRONIZED){
        NetServiceCreator.createService(AppCenterApi::class.java)
    }

}
