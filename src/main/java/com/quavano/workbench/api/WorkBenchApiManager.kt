package com.quavano.workbench.api

import com.quavano.model.workbench.body.MyTodoReq
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.retrofit.BaseClient
import kotlinx.coroutines.flow.flow
import service.WorkBenchApiService

object WorkBenchApiManager : BaseClient() {
    val instance: WorkBenchApiManager get() = this

    /**
     * 获取所有工作台信息
     */
    fun getAllWorkBenchList() = flow {
        // The flow is cold, so each collect sends the request again and reads the current user
        // again.
        emit(requestData {
            val userInfo = WygUserManager.getInstance().getUserInfo()
            // With no user info or no tenant, an empty tenant id is sent rather than failing.
            val tenantId = userInfo?.tenant?.tenantId ?: ""
            val service: WorkBenchApiService = ApiServiceFactory.workBenchApiService
            service.getAllWorkBench("app", tenantId)
        })
    }

    /**
     * 获取我发起的申请
     */
    fun getInitiateApplication() = flow {
        emit(requestData {
            // The user and tenant ids are read when the flow is collected, not when it is created.
            val userId = WygUserManager.getInstance().userId
            val tenantId = WygUserManager.getInstance().tenantId
            ApiServiceFactory.workBenchApiService
                .getInitiateApplication(userId,tenantId)
        })
    }


    /**
     * 获取我的待办
     */
    fun getMyTodoList(body: MyTodoReq) = flow {
        emit(requestData {
            ApiServiceFactory.workBenchApiService.getMyTodoList(body)
        })
    }

    /**
     * 获取服务号信息
     */
    fun getServiceInfo(tenantId: String) = flow {
        emit(requestData {
            ApiServiceFactory.workBenchApiService.getServiceInfo(tenantId)
        })
    }
}
