/*
 * Exposes three app-center requests, each built by passing a block to NetServiceCreator.apiCall
 * that emits whatever the inherited dealData makes of a call on the shared commApiService;
 * apiCall's type argument names the payload each request expects.
 */
package com.quavano.appcenter.api

import com.quavano.model.appcenter.body.SaveAppBody
import com.quavano.model.appcenter.response.AppCenterVO
import com.quavano.model.appcenter.response.AppItemVO
import com.quavano.module.net.retrofit.BaseClient
import com.quavano.module.net.retrofit.NetServiceCreator

object AppCenterApiManager : BaseClient(){
    /**
     * 获取应用中心
     */
    fun getAppCenterList(userId: String) = NetServiceCreator.apiCall<AppCenterVO> {
        emit(dealData {
            // The first read of commApiService from any of these requests builds the service once,
            // under a lock; later requests reuse that instance.
            AppCenterServicesFactory.commApiService.getAppCenter(userId)
        })
    }


    /**
     * 保存应用到应用中心
     */
    fun saveApplication(body: SaveAppBody) = NetServiceCreator.apiCall<String> {
        emit(dealData {
            AppCenterServicesFactory.commApiService.saveApp(body)
        })
    }

    /**
     * 应用搜索
     */
    fun searchApplication(searchName: String) = NetServiceCreator.apiCall<List<AppItemVO>> {
        emit(dealData {
            AppCenterServicesFactory.commApiService.searchApps(searchName)
        })
    }
}
