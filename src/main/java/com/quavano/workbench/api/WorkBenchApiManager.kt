package com.quavano.workbench.api

import com.quavano.model.circle.entity.resp.SaveInfoMainResp
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.workbench.body.FinishTodoReq
import com.quavano.model.workbench.body.MyTodoReq
import com.quavano.model.workbench.body.SaveBatchReq
import com.quavano.model.workbench.body.TodoBatchReq
import com.quavano.model.workbench.body.TodoWorkBenchReq
import com.quavano.model.workbench.dto.FilterTenantVo
import com.quavano.model.workbench.dto.InitiateApplicationVo
import com.quavano.model.workbench.dto.MyTodoCountResp
import com.quavano.model.workbench.dto.MyTodoPageResp
import com.quavano.model.workbench.dto.TodoBatchResp
import com.quavano.model.workbench.dto.TodoWorkBenchResp
import com.quavano.model.workbench.dto.WorkBenchApplyResp
import com.quavano.model.workbench.dto.WorkBenchCommonResp
import com.quavano.model.workbench.dto.WorkBenchFilterVo
import com.quavano.model.workbench.dto.WorkBenchTodoTab
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.retrofit.BaseClient
import com.quavano.module.net.retrofit.NetServiceCreator
import kotlinx.coroutines.flow.Flow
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

    /**
     * 获取待办的待办个数
     */
    fun getTodoCount(): Flow<MyTodoCountResp> = NetServiceCreator.request {
        val data = dealData { ApiServiceFactory.getWorkBenchApiService().getTodoCount() }
        emit(data)
    }

    /**
     * 获取待办所有tab
     */
    fun getTodoTab(): Flow<List<WorkBenchTodoTab>> = NetServiceCreator.request {
        val data = dealData { ApiServiceFactory.getWorkBenchApiService().getTodoTab() }
        emit(data)
    }

    /**
     * 待办筛选
     */
    fun getWorkBenchFilter(itemCode: String, tenantId: String): Flow<List<WorkBenchFilterVo>> =
        NetServiceCreator.request {
            val data = dealData { ApiServiceFactory.getWorkBenchApiService().getWorkBenchFilter(itemCode, tenantId) }
            emit(data)
        }

    /**
     * 待办租户筛选
     */
    fun getWorkBenchTenant(itemCode: String): Flow<List<FilterTenantVo>> = NetServiceCreator.request {
        val data = dealData { ApiServiceFactory.getWorkBenchApiService().getWorkBenchTenant(itemCode) }
        emit(data)
    }

    /**
     * 获取工作台-常用列表
     */
    fun getAllCommonList(): Flow<List<WorkBenchCommonResp>> = NetServiceCreator.request {
        // The tenant comes from the signed-in user at the moment the flow body runs. If there is
        // no user info or no tenant, an empty string is sent instead, and the request is still
        // made rather than skipped.
        val data = dealData {
            ApiServiceFactory.getWorkBenchApiService().getAllCommonList(
                "app",
                WygUserManager.instance.getUserInfo()?.tenant?.tenantId ?: ""
            )
        }
        emit(data)
    }

    /**
     * 获取工作台-应用列表
     */
    fun getAllApplyList(): Flow<List<WorkBenchApplyResp>> = NetServiceCreator.request {
        // Same tenant lookup and empty-string fallback as getAllCommonList. "app" is passed as the
        // first argument to the service.
        val data = dealData {
            ApiServiceFactory.getWorkBenchApiService().getAllApplyList(
                "app",
                WygUserManager.instance.getUserInfo()?.tenant?.tenantId ?: ""
            )
        }
        emit(data)
    }

    /**
     * 批量获取数据
     */
    fun batchData(todoBatchReq: TodoBatchReq): Flow<TodoBatchResp> = NetServiceCreator.request {
        val data = dealData { ApiServiceFactory.getWorkBenchApiService().batchData(todoBatchReq) }
        emit(data)
    }

    /**
     * 获取待办工作台业务列表数据
     */
    fun getTodoWorkBench(todoWorkBenchReq: TodoWorkBenchReq): Flow<TodoWorkBenchResp> = NetServiceCreator.request {
        val data = dealData { ApiServiceFactory.getWorkBenchApiService().getTodoWorkBench(todoWorkBenchReq) }
        emit(data)
    }

    /**
     * 批量保存
     */
    fun saveBatch(req: List<SaveBatchReq>): Flow<String> = NetServiceCreator.request {
        // The list is forwarded as given. An empty list is not checked here and is still sent.
        val data = dealData { ApiServiceFactory.getWorkBenchApiService().saveBatch(req) }
        emit(data)
    }

    /**
     * 待办跳转路由
     */
    fun getTodoPath(url: String): Flow<String> = NetServiceCreator.request {
        val data = dealData { ApiServiceFactory.getWorkBenchApiService().getTodoPath(url) }
        emit(data)
    }

    /**
     * Emits the Boolean that dealData yields for the finish request.
     */
    fun todoFinish(body: FinishTodoReq): Flow<Boolean> = NetServiceCreator.request {
        val data = dealData { ApiServiceFactory.getWorkBenchApiService().todoFinish(body) }
        emit(data)
    }
}
