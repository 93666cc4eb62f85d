/*
 * Loads org-tree, enterprise, field-track and interval data through OaApiManager and publishes
 * each result to a MutableLiveData that the UI observes. Each request is built as a chain of
 * onSuccess, API-error and generic-error handlers and handed to manageCall from BaseViewModel. The
 * three tree loaders all write the same treeList, mapping employees to item type 1 and departments
 * to type 2, so the newest response replaces the previous list. Track queries and mark updates
 * fill trackData and updateResult, while signIn and getEnterprise post false or null on failure so
 * observers still get a value.
 */
package com.quavano.oa.viewmodel

import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.quavano.model.oa.body.AdminEmployeeBody
import com.quavano.model.oa.body.EmployeeBody
import com.quavano.model.oa.body.QueryListBody
import com.quavano.model.oa.body.SignInBody
import com.quavano.model.oa.body.SignInEnterpriseBody
import com.quavano.model.oa.body.UpdateMarkBody
import com.quavano.model.oa.dto.DepartVo
import com.quavano.model.oa.dto.EmloyeeRecord
import com.quavano.model.oa.dto.EmployeeListVO
import com.quavano.model.oa.dto.OaAttendanceTrackList
import com.quavano.model.oa.dto.SignInEnterpriseListVo
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.catchApiError
import com.quavano.module.net.observeApiError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess
import com.quavano.module.net.retrofit.exceptions.ApiException
import com.quavano.oa.api.OaApiManager
import com.quavano.model.oa.dto.OrgTreeItem

/**
 * 外勤轨迹 查询
 */
class AttendanceTrackViewModel : BaseViewModel() {

    /**
     * Written by both getManagerTrackList and getTrackList, so observers see whichever response
     * was delivered last.
     */
    val trackData = MutableLiveData<OaAttendanceTrackList>()
    /**
     * Set only when updateTrackDatas succeeds; a failed update leaves the previous value in place
     * and only logs and toasts.
     */
    val updateResult = MutableLiveData<Boolean>()
    // private so that no getter clashes with getTrackInterval()
    private val trackInterval = MutableLiveData<Int>()
    val treeList = MutableLiveData<List<OrgTreeItem>>()
    /**
     * Nullable so failures can be posted as null; observers must treat null as a failed lookup
     * rather than an empty result.
     */
    val enterpriseList = MutableLiveData<SignInEnterpriseListVo?>()
    val signInResult = MutableLiveData<Boolean>()

    /**
     * Returns the mutable holder itself, so callers can both observe and overwrite it;
     * getTrackInterval is what fills it from the server.
     */
    fun getTrackIntervalValue(): MutableLiveData<Int> {
        return trackInterval
    }

    fun getAdminEmployeeLists(body: AdminEmployeeBody) {
        manageCall(
            OaApiManager.instance.getAdminEmployeeLists(body)
                .onSuccess {
                    // Admin results get no leading type-3 item, unlike getEmployeeLists.
                    val treeList = mutableListOf<OrgTreeItem>()
                    it.records.forEach { record ->
                        treeList.add(record.convertRecord())
                    }
                    this.treeList.value = treeList
                }.catchApiError {
                    LogUtils.e(tag, "catchApiError it is $it")
                    ToastUtils.showShort(it.message)
                }.observeError() {
                    LogUtils.e(tag, "error is $it")
                }
        )
    }

    /**
     * Both ids default to empty strings when a caller omits them and are passed to the API
     * unchanged.
     */
    fun getDepartLists(deptCode: String = "", deptId: String = "") {
        manageCall(
            OaApiManager.instance.getDepartLists(deptCode, deptId).onSuccess {
                val treeList = mutableListOf<OrgTreeItem>()
                it.forEach { vo ->
                    treeList.add(
                        OrgTreeItem().apply {
                            setItemType(2)
                            setName(vo.label)
                            setDeptCode(vo.deptCode)
                            // Children are taken from the response, so nested departments arrive
                            // already attached to each type-2 item.
                            setChildren(vo.children)
                            setDeptId(vo.id)
                        }
                    )
                }
                this.treeList.value = treeList
            }.catchApiError {
                LogUtils.e(tag, "catchApiError it is $it")
                ToastUtils.showShort(it.message)
            }.observeError {
                LogUtils.e(tag, "error is $it")
            }
        )
    }

    fun getEmployeeLists(body: EmployeeBody) {
        manageCall(
            OaApiManager.instance.getEmployeeLists(body)
                .onSuccess {
                    val treeList = mutableListOf<OrgTreeItem>()
                    // The item built with type 3 is added only when there is at least one
                    // employee, so an empty result yields an empty list rather than a lone type-3
                    // item.
                    if (it.records.isNotEmpty()) {
                        treeList.add(OrgTreeItem(3))
                    }
                    it.records.forEach { record ->
                        treeList.add(record.convertRecord())
                    }
                    this.treeList.value = treeList
                }.catchApiError {
                    LogUtils.e(tag, "catchApiError it is $it")
                    ToastUtils.showShort(it.message)
                }.observeError() {
                    LogUtils.e(tag, "error is $it")
                }
        )
    }

    /**
     * Declared as a member extension so the admin and employee loaders map records the same way;
     * inside apply the implicit receiver is the new OrgTreeItem, so this@convertRecord makes those
     * reads come from the record instead.
     */
    fun EmloyeeRecord.convertRecord(): OrgTreeItem {
        return OrgTreeItem().apply {
            setItemType(1)
            setName(personName)
            setEmployeeId(this@convertRecord.employeeId)
            setJobName(this@convertRecord.jobName)
            setPostName(this@convertRecord.postName)
            setDeptName(this@convertRecord.deptName)
        }

    }

    fun getEnterprise(enterpriseBody: SignInEnterpriseBody) {
        manageCall(
            OaApiManager.instance.getEnterprise(enterpriseBody)
                .onSuccess {
                    enterpriseList.value = it
                }.catchApiError {
                    // Failures post null instead of showing a toast, leaving the observer to
                    // decide how to react.
                    enterpriseList.value = null
                }.observeError() {
                    enterpriseList.value = null
                }
        )
    }

    fun getManagerTrackList(body: QueryListBody, employeeId: String) {
        manageCall(
            OaApiManager.instance.getManagerTrackList(body, employeeId)
                .onSuccess {
                    trackData.value = it
                }.catchApiError {
                    LogUtils.e(tag, "catchApiError it is $it")
                    ToastUtils.showShort(it.message)
                }.observeError() {
                    LogUtils.e(tag, "error is $it")
                }
        )
    }

    fun getTrackInterval() {
        manageCall(
            OaApiManager.instance.getTrackInterval()
                .onSuccess {
                    trackInterval.value = it
                }.catchApiError {
                    LogUtils.e(tag, "catchApiError it is $it")
                    ToastUtils.showShort(it.message)
                }.observeError() {
                    LogUtils.e(tag, "error is $it")
                }
        )
    }

    fun getTrackList(body: QueryListBody) {
        manageCall(
            OaApiManager.instance.getTrackList(body)
                .onSuccess {
                    trackData.value = it
                }.observeApiError() {

                }.observeError() {

                }
        )
    }

    fun signIn(body: SignInBody) {
        manageCall(
            OaApiManager.instance.signIn(body)
                .onSuccess {
                    // Both failure branches post false, so a failed sign-in notifies observers
                    // just as a success does.
                    signInResult.setValue(it)
                }.catchApiError {
                    signInResult.setValue(false)
                }.observeError() {
                    signInResult.setValue(false)
                }
        )
    }

    /**
     * The whole list of mark changes is sent in one request, and updateResult reflects that single
     * call.
     */
    fun updateTrackDatas(body: List<UpdateMarkBody>) {
        manageCall(
            OaApiManager.instance.updateTrackDatas(body)
                .onSuccess {
                    updateResult.value = it
                }.catchApiError {
                    LogUtils.e(tag, "catchApiError it is $it")
                    ToastUtils.showShort(it.message)
                }.observeError() {
                    LogUtils.e(tag, "error is $it")
                }
        )
    }
}
