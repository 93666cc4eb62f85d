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

/**
 * Every method follows one pattern: call dealData once and emit its result as the flow's only
 * value. If dealData throws, emit is never reached, so no value is emitted.
 */
object WorkBenchApiManager : BaseClient() {

    /**
     * 获取我的待办列表
     */
    fun getMyTodoList(body: MyTodoReq): Flow<CommonPageResp<MyTodoPageResp>> = NetServiceCreator.request {
        val data = dealData { ApiServiceFactory.getWorkBenchApiService().getMyTodoList(body) }
        emit(data)
    }

    /**
     * 获取发起申请列表
     */
    fun getInitiateApplication(): Flow<List<InitiateApplicationVo>> = NetServiceCreator.request {
        val data = dealData { ApiServiceFactory.getWorkBenchApiService().getInitiateApplication() }
        emit(data)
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
     * 获取工作台-应用列表
     */
    fun getAllWorkBenchList(): Flow<List<WorkBenchApplyResp>> = NetServiceCreator.request {
        // Unlike getAllApplyList, this call sends no "app" argument and no tenant from here.
        val data = dealData { ApiServiceFactory.getWorkBenchApiService().getAllWorkBenchList() }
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
     * 获取服务信息
     */
    fun getServiceInfo(tenantId: String): Flow<SaveInfoMainResp> = NetServiceCreator.request {
        // The tenant is taken from the caller, not from the signed-in user.
        val data = dealData { ApiServiceFactory.getWorkBenchApiService().getServiceInfo(tenantId) }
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
