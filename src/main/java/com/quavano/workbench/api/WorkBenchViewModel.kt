/*
 * Holds the workbench screen's data as LiveData and fills it from WorkBenchApiManager.instance.
 * Each loader wraps one API call in onSuccess and passes it to manageCall from BaseViewModel. The
 * result is written into a private MutableLiveData, and the UI only sees it through a read-only
 * LiveData. Six loaders reset their value to null on error through observeError, finishTodo posts
 * false, and the rest leave the previous value untouched. Filter lists are converted with
 * convertList when loaded, and getFilters turns the stored list back into request Filter objects.
 */
package com.quavano.workbench.api

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.model.circle.entity.resp.SaveInfoMainResp
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.find.dto.ResourcesRemainResp
import com.quavano.model.workbench.body.Filter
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
import com.quavano.model.workbench.dto.convertList
import com.quavano.model.workbench.dto.filterConvert
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

class WorkBenchViewModel : BaseViewModel() {

    /**
     * 待办事项
     */
    private val _todoWorkBench = MutableLiveData<TodoWorkBenchResp?>()
    /**
     * Observers get null both when the last load failed and before anything loaded, so null alone
     * cannot tell these two apart.
     */
    val todoWorkBenchLive: LiveData<TodoWorkBenchResp?> = _todoWorkBench

    /**
     * 需要跳转信息
     */
    private val _serviceInfo = MutableLiveData<SaveInfoMainResp?>()
    val serviceInfoLive: LiveData<SaveInfoMainResp?> = _serviceInfo

    /**
     * 我的待办分页列表
     */
    private val _myTodoPage = MutableLiveData<CommonPageResp<MyTodoPageResp>>()



    /**
     * loadMyTodoList sets no error handler, so a failed page load leaves the previously delivered
     * page in place.
     */
    val myTodoPageLive: LiveData<CommonPageResp<MyTodoPageResp>> = _myTodoPage


    /**
     * 发起申请
     */
    private val _initiateApplications = MutableLiveData<List<InitiateApplicationVo>?>()
    val initiateApplicationsLive: LiveData<List<InitiateApplicationVo>?> = _initiateApplications

    /**
     * 全部应用
     */
    private val _applyList = MutableLiveData<List<WorkBenchApplyResp>>()
    val applyListLive: LiveData<List<WorkBenchApplyResp>> = _applyList

    /**
     * 全部常用应用
     */
    private val _commonList = MutableLiveData<List<WorkBenchCommonResp>>()
    val commonListLive: LiveData<List<WorkBenchCommonResp>> = _commonList

    /**
     * 批量待办
     */
    private val _todoBatch = MutableLiveData<TodoBatchResp>()
    val todoBatchLive: LiveData<TodoBatchResp> = _todoBatch

    private val _todoFinished = MutableLiveData<Boolean>()
    val todoFinishedLive: LiveData<Boolean> = _todoFinished

    /**
     * 工作台筛选
     */
    private val _workBenchFilters = MutableLiveData<List<WorkBenchFilterVo>?>()
    val workBenchFiltersLive: LiveData<List<WorkBenchFilterVo>?> = _workBenchFilters

    /**
     * 工作台筛选追加租户信息
     */
    private val _filterTenants = MutableLiveData<List<FilterTenantVo>?>()
    val filterTenantsLive: LiveData<List<FilterTenantVo>?> = _filterTenants

    /**
     * Carries the string returned by saveBatch; errors are not observed, so it only changes on
     * success.
     */
    private val _saveBatchResult = MutableLiveData<String?>()
    val saveBatchLive: LiveData<String?> = _saveBatchResult

    // 待办数量统计
    private val _todoCount = MutableLiveData<MyTodoCountResp>()
    val todoCountLive: LiveData<MyTodoCountResp> = _todoCount
    /**
     * Exposed as MutableLiveData rather than behind a private field, so code outside this class
     * can write to it directly.
     */
    val remainResourcesList =MutableLiveData<List<ResourcesRemainResp>>()

    /**
     * 待办tabs
     */
    private val _todoTabs = MutableLiveData<List<WorkBenchTodoTab>>()
    val todoTabsLive: LiveData<List<WorkBenchTodoTab>> = _todoTabs

    /**
     * Holds the detail URL resolved by loadTodoPath, or null after a failed lookup.
     */
    private val _todoPath = MutableLiveData<String?>()
    val todoPathLive: LiveData<String?> = _todoPath

    /**
     * 发起申请列表
     */
    fun loadInitiateApplications() {
        manageCall(
            onSuccess(WorkBenchApiManager.instance.getInitiateApplication()) {
                // LiveData value assignment must happen on the main thread, so this callback and
                // every other one here depends on onSuccess invoking it there.
                _initiateApplications.value = it
            }.observeError {
                _initiateApplications.value = null
            }
        )
    }

    /**
     * 需要跳转信息
     */
    fun loadServiceInfo(tenantId: String) {
        manageCall(
            onSuccess(WorkBenchApiManager.instance.getServiceInfo(tenantId)) {
                _serviceInfo.value = it
            }.observeError {
                _serviceInfo.value = null
            }
        )
    }

    /**
     * 待办详情url
     */
    fun loadTodoPath(url: String) {
        manageCall(
            onSuccess(WorkBenchApiManager.instance.getTodoPath(url)) {
                _todoPath.value = it
            }.observeError {
                _todoPath.value = null
            }
        )
    }

    /**
     * 待办
     */
    fun loadTodoWorkBench(todoWorkBenchReq: TodoWorkBenchReq) {
        manageCall(
            onSuccess(WorkBenchApiManager.instance.getTodoWorkBench(todoWorkBenchReq)) {
                // A successful response that is itself null is stored as null too, just as an
                // error is.
                _todoWorkBench.value = it
            }.observeError {
                _todoWorkBench.value = null
            }
        )
    }

    /**
     * 获取筛选条件列表
     */
    fun loadWorkBenchFilters(itemCode: String, tenantId: String) {
        manageCall(
            onSuccess(WorkBenchApiManager.instance.getWorkBenchFilter(itemCode, tenantId)) {
                // A null response stays null through the safe calls. Otherwise convertList runs on
                // a mutable copy, so the list from the API is not the one passed to it.
                _workBenchFilters.value = it?.toMutableList()?.convertList()
            }.observeError {
                _workBenchFilters.value = null
            }
        )
    }

    /**
     * Loads the tenant options for the given itemCode. A failure clears the list to null rather
     * than keeping stale tenants.
     */
    fun loadFilterTenants(itemCode: String) {
        manageCall(
            onSuccess(WorkBenchApiManager.instance.getWorkBenchTenant(itemCode)) {
                _filterTenants.value = it
            }.observeError {
                _filterTenants.value = null
            }
        )
    }

    fun finishTodo(body: FinishTodoReq) {
        manageCall(
            onSuccess(WorkBenchApiManager.instance.todoFinish(body)) {
                _todoFinished.value = true
            }.observeError {
                _todoFinished.value = false
            }
        )
    }

    fun submitBatch(todoBatchReq: TodoBatchReq) {
        manageCall(
            onSuccess(WorkBenchApiManager.instance.batchData(todoBatchReq)) {
                _todoBatch.value = it
            }.observeError { }
        )
    }

    /**
     * 加载我的待办分页数据
     */
    fun loadMyTodoList(body: MyTodoReq) {
        // There is no observeError here, unlike the loaders above, so failures produce no LiveData
        // update.
        manageCall(
            onSuccess(WorkBenchApiManager.instance.getMyTodoList(body)) {
                _myTodoPage.value = it
            }
        )
    }

    /**
     * 加载待办数量统计
     */
    fun loadTodoCount() {
        manageCall(
            onSuccess(WorkBenchApiManager.instance.getTodoCount()) {
                _todoCount.value = it
            }
        )
    }

    /**
     * 加载待办tabs
     */
    fun loadTodoTabs() {
        manageCall(
            onSuccess(WorkBenchApiManager.instance.getTodoTab()) {
                _todoTabs.value = it
            }
        )
    }

    fun saveBatch(req: List<SaveBatchReq>) {
        manageCall(
            onSuccess(WorkBenchApiManager.instance.saveBatch(req)) {
                _saveBatchResult.value = it
            }
        )
    }

    /**
     * After this call, getFilters returns null until loadWorkBenchFilters succeeds again.
     */
    fun clearWorkBenchFilters() {
        _workBenchFilters.value = null
    }

    fun loadAllApplyList() {
        manageCall(
            onSuccess(WorkBenchApiManager.instance.getAllApplyList()) {
                _applyList.value = it
            }
        )
    }

    fun loadAllCommonList() {
        manageCall(
            onSuccess(WorkBenchApiManager.instance.getAllCommonList()) {
                _commonList.value = it
            }
        )
    }
    /**
     * Writes into the same _applyList as loadAllApplyList. If both are in flight, whichever
     * callback runs last decides what applyListLive shows.
     */
    fun loadAllWorkBenchList(){
        manageCall(
            onSuccess(WorkBenchApiManager.instance.getAllWorkBenchList()){
                _applyList.value = it
            }
        )
    }

    /**
     * Reads the current filter value synchronously, converting it with filterConvert. It returns
     * null if filters were never loaded, failed to load or were cleared, so callers must call it
     * only after workBenchFiltersLive has delivered a list.
     */
    fun getFilters(): List<Filter>? {
        return _workBenchFilters.value?.filterConvert()
    }

}
