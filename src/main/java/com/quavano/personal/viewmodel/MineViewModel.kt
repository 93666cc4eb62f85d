/*
 * Fetches the AI robot switch, the employee record, personal info and the invite result through
 * PersonalApiManager, and publishes each into its own LiveData. Every request chain is passed to
 * manageCall from BaseViewModel. onSuccess writes the value, and catchHttpError and observeError
 * handle failures. No method reads another's state, so they can be called in any order.
 */
package com.quavano.personal.viewmodel

import androidx.lifecycle.MutableLiveData
import app.http.error.toFriendlyError
import com.blankj.utilcode.util.ToastUtils
import com.quavano.model.personal.EmployeeByEmployeeIdVO
import com.quavano.model.personal.PersonalInfoVO
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.catchHttpError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess
import com.quavano.personal.api.PersonalApiManager
import com.quavano.view.kotlinextension.booleanOrFalse

class MineViewModel : BaseViewModel() {

    val personalInfo = MutableLiveData<PersonalInfoVO?>()
    val employee = MutableLiveData<EmployeeByEmployeeIdVO?>()
    val inviteState = MutableLiveData<Boolean>()
    /**
     * This is null until the first response arrives, because loadAppFuncSwitch only ever sets true
     * or false.
     */
    val appFuncSwitch = MutableLiveData<Boolean?>()

    /**
     * 获取 AI 机器人功能开关配置
     */
    fun loadAppFuncSwitch() {
        manageCall(
            PersonalApiManager
                .getAppFuncSwitch("aiRobot")
                .onSuccess {
                    appFuncSwitch.value = it.booleanOrFalse()
                }
                .catchHttpError {
                    // Both failure paths write false, so any failure reads as switched off rather
                    // than leaving the value unset.
                    appFuncSwitch.value = false
                }
                .observeError {
                    appFuncSwitch.value = false
                }
        )
    }

    fun loadEmployeeByEmployeeId() {
        manageCall(
            PersonalApiManager
                .getEmployeeByEmployeeId()
                .onSuccess {
                    employee.value = it
                }
                .catchHttpError {
                    // Only HTTP errors show a toast. On any failure, employee keeps its previous
                    // value.
                    ToastUtils.showShort(it.toFriendlyError().errorMsg)
                }
                .observeError {
                }
        )
    }

    fun loadPersonalInfo() {
        manageCall(
            PersonalApiManager
                .getPersonalInfo()
                .onSuccess {
                    personalInfo.value = it
                    // The same object is also stored in the WygUserManager instance, so shared
                    // user state matches the LiveData.
                    WygUserManager.getInstanceLazy().setPersonalInfo(it)
                }
                .observeError {
                }
        )
    }

    /**
     * inviteState is set only on success. On failure it stays unchanged, so observers get no
     * update.
     */
    fun invite() {
        manageCall(
            PersonalApiManager
                .invite()
                .onSuccess {
                    //为空时视为 false
                    inviteState.value = true == it
                }
                .catchHttpError {

                }
                .observeError {

                }
        )
    }
}
