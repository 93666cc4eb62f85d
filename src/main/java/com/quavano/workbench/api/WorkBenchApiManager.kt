/*
 * Exposes the workbench endpoints of the remote API service as Kotlin Flows. Each endpoint call
 * runs only when a collector subscribes, and it runs again on every new collection. Most methods
 * put a suspend call inside requestData and emit its unwrapped payload once. Several of these have
 * a paired suspend function that returns the raw BaseResp, and the Flow wraps that function. The
 * common, apply and batch lists go through NetServiceCreator.request and dealData instead. Tenant
 * and user ids come from the user manager at collection time, and the object keeps no state
 * between calls.
 */
package com.quavano.workbench.api

import com.quavano.model.workbench.body.FinishTodoReq
import com.quavano.model.workbench.body.MyTodoReq
import com.quavano.model.workbench.body.SaveBatchReq
import com.quavano.model.workbench.body.TodoBatchReq
import com.quavano.model.workbench.body.TodoWorkBenchReq
import com.quavano.model.workbench.dto.FilterTenantVo
import com.quavano.model.workbench.dto.MyTodoCountResp
import com.quavano.model.workbench.dto.TodoBatchResp
import com.quavano.model.workbench.dto.TodoWorkBenchResp
import com.quavano.model.workbench.dto.WorkBenchApplyResp
import com.quavano.model.workbench.dto.WorkBenchCommonResp
import com.quavano.model.workbench.dto.WorkBenchFilterVo
import com.quavano.model.workbench.dto.WorkBenchTodoTab
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.retrofit.BaseClient
import com.quavano.module.net.retrofit.NetServiceCreator
import com.quavano.module.net.retrofit.resp.BaseResp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import service.WorkBenchApiService

object WorkBenchApiManager : BaseClient() {
    /**
     * Returns the object itself, so every caller shares the same singleton.
     */
    val instance: WorkBenchApiManager get() = this

    /**
     * 获取所有工作台信息
     */
    fun getAllWorkBenchList() = flow {
        emit(requestData {
            val userInfo = WygUserManager.getInstance().getUserInfo()
            // When there is no user info or no tenant, an empty tenant id is sent rather than
            // skipping the request.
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
            // The user id and tenant id are read separately from the user manager each time the
            // flow is collected.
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
     * 工作台应用，待办总数量
     */
    fun getTodoCount(): Flow<MyTodoCountResp?> =
        flow { emit(requestData { todoCountRequest() }) }

    /**
     * 工作台应用，待办总数量
     */
    internal suspend fun todoCountRequest(): BaseResp<MyTodoCountResp> =
        ApiServiceFactory.instance.getWorkBenchApiService().getTodoCount()

    /**
     * Builds a fixed list of four tabs locally and makes no network call.
     */
    fun getTodoTab(): Flow<List<WorkBenchTodoTab>> {
        return flow {
            val data = emptyList<WorkBenchTodoTab>().toMutableList()
            // Each tab pairs a display label with a code, such as "wait" for the pending tab.
            data.add(WorkBenchTodoTab(111L, "待处理", "wait"))
            data.add(WorkBenchTodoTab(222L, "已处理", "finish"))
            data.add(WorkBenchTodoTab(333L, "已发起", "apply"))
            data.add(WorkBenchTodoTab(444L, "抄送我", "copy"))
            // The whole list is emitted once, as a single value.
            emit(data)
        }
    }

    /**
     * 获取筛选项数据
     * @param itemCode   String 应用唯一标识
     * @param tenantId  String 租户id
     */
    private suspend fun workBenchFilterRequest(
        itemCode: String,
        tenantId: String
    ): BaseResp<List<WorkBenchFilterVo>> =
        ApiServiceFactory.instance.getWorkBenchApiService().getWorkBenchFilter(
            itemCode,
            tenantId
        )

    /**
     * 获取筛选项数据
     */
    fun getWorkBenchFilter(itemCode: String, tenantId: String): Flow<List<WorkBenchFilterVo>?> =
        flow { emit(requestData { workBenchFilterRequest(itemCode, tenantId) }) }

    /**
     * Returns the raw response without unwrapping it, and getWorkBenchTenant below wraps this
     * call.
     */
    suspend fun getWorkBenchTenantRequest(itemCode: String) =
        ApiServiceFactory.instance.getWorkBenchApiService().getWorkBenchTenant(itemCode)

    fun getWorkBenchTenant(itemCode: String): Flow<List<FilterTenantVo>?> = flow {
        emit(requestData { getWorkBenchTenantRequest(itemCode) })
    }

    /**
     * 获取工作台-常用列表
     */
    fun getAllCommonList(): Flow<List<WorkBenchCommonResp>> = NetServiceCreator.request {
        // dealData runs the service call, and its result is emitted as the payload type, here
        // List<WorkBenchCommonResp>.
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
     * 工作台应用列表的待办，多筛选项
     */
    internal suspend fun todoWorkBenchRequest(todoWorkBenchReq: TodoWorkBenchReq): BaseResp<TodoWorkBenchResp> =
        ApiServiceFactory.instance.getWorkBenchApiService().getTodoWorkBench(todoWorkBenchReq = todoWorkBenchReq)

    /**
     * 工作台应用列表的待办，多筛选项
     * @return [TodoWorkBenchResp]
     */
    fun getTodoWorkBench(todoWorkBenchReq: TodoWorkBenchReq): Flow<TodoWorkBenchResp?> {
        return flow {
            emit(requestData { todoWorkBenchRequest(todoWorkBenchReq) })
        }
    }

    /**
     * The tenant id comes from getInstanceLazy here, and an empty string is used when there is no
     * user info.
     */
    suspend fun saveBatchRequest(req: List<SaveBatchReq>): BaseResp<String> {
        return ApiServiceFactory.instance.getWorkBenchApiService()
            .saveBatch(req, WygUserManager.getInstanceLazy().getUserInfo()?.tenant?.tenantId ?: "")
    }

    fun saveBatch(req: List<SaveBatchReq>): Flow<String?> = flow {
        emit(requestData { saveBatchRequest(req) })
    }

    /**
     * 工作台应用的待办，获取待办详情路由
     * @param url 待办地址
     * @return 工作台应用的待办详情路由
     */
    internal suspend fun todoPathRequest(url: String): BaseResp<String> =
        ApiServiceFactory.instance
            .getWorkBenchApiService()
            .getTodoPath(url)

    fun getTodoPath(url: String): Flow<String?> =
        flow { emit(requestData { todoPathRequest(url) }) }

    suspend fun todoFinishRequest(body: FinishTodoReq) =
        ApiServiceFactory.instance.getWorkBenchApiService().todoFinish(body)

    fun todoFinish(body: FinishTodoReq): Flow<Boolean?> = flow {
        emit(requestData { todoFinishRequest(body) })
    }
}
