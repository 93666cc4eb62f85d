/*
 * Holds the attendance screen's state: it looks up attendance for a location, loads and toggles
 * the auto clock-in setting, and submits manual or automatic clock-ins. Each request chains
 * success and error handlers and is then passed to manageCall. Results go into private mutable
 * LiveData, and the UI observes them through read-only LiveData views.
 */
package com.quavano.oa

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.prefs.AppPrefs
import com.amap.api.location.AMapLocation
import com.blankj.utilcode.util.LogUtils
import com.quavano.model.oa.body.OaAttendanceClockInReq
import com.quavano.model.oa.dto.ClockInJudgeEnum
import com.quavano.model.oa.dto.OaAttendanceClockInResp
import com.quavano.model.oa.dto.OaAutoClockResp
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.catchApiError
import com.quavano.module.net.observeApiError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess
import com.quavano.oa.api.OaApiManager
import com.quavano.oa.attendance.view.ClockInState

class OaAttendanceViewModel : BaseViewModel() {


    /**
     * Pairs a clock-in state with a timestamp: START carries the server timestamp, while END from
     * resetClockIn carries 0L.
     */
    private var clockInState: MutableLiveData<Pair<ClockInState, Long>> = MutableLiveData()
    /**
     * Holds the location, the response (null after an API error) and the server message;
     * isClockInSucceeded reads it.
     */
    private var clockInResult: MutableLiveData<Triple<AMapLocation, OaAttendanceClockInResp?, String?>> =
        MutableLiveData()

    //数据已提交
    private var submitting: MutableLiveData<Boolean> = MutableLiveData()

    //自动签到是否提交成功
    private var autoSubmitting: MutableLiveData<Boolean?> = MutableLiveData()

    //自动打卡设置数据
    private var autoClockSetting: MutableLiveData<OaAutoClockResp?> = MutableLiveData()

    //是否自动签到状态
    private var autoClockEnabled: MutableLiveData<Boolean?> = MutableLiveData()

    //打卡状态
    val clockInStateData: LiveData<Pair<ClockInState, Long>> = clockInState

    //打卡结果
    val clockInResultData: LiveData<Triple<AMapLocation, OaAttendanceClockInResp?, String?>> =
        clockInResult

    //打卡数据已提交
    val submittingData: LiveData<Boolean> = submitting

    //自动打卡数据已提交
    val autoSubmittingData: LiveData<Boolean?> = autoSubmitting


    //自动打卡设置
    val autoClockSettingData: LiveData<OaAutoClockResp?> = autoClockSetting

    //是否开启自动打卡
    val autoClockEnabledData: LiveData<Boolean?> = autoClockEnabled





    /**
     * 请求考勤
     */
    fun requestAttendance(address: AMapLocation?) {
        // A null location sends no request and changes no LiveData.
        if (address == null) return
        val call = OaApiManager
            .getAttendance(
                lat = address.latitude.toString(),
                lon = address.longitude.toString()
            )
            .onSuccess {

                clockInResult.postValue(Triple(address, it.data, it.msg))
                // The result is posted first, and then START with the server's timestamp.
                clockInState.postValue(Pair(ClockInState.START, it.timestamp))

            }.observeApiError {

                // Keeps the location but drops the response, so isClockInSucceeded returns false
                // afterwards.
                clockInResult.postValue(Triple(address, null, it.message))

            }.catchApiError {

                // This handler only logs, so neither clockInResult nor clockInState changes.
                LogUtils.e(tag, "请求返回null")
            }

        manageCall(call)
    }

    /**
     * 加载自动打卡设置
     */
    fun loadAutoClockSetting() {

        val call = OaApiManager
            .getAuToClockSetting(version = AppPrefs.SettingsPrefs.autoClickCount)
            .onSuccess { autoClockSetting.value = it }
            .observeError {
                //错误
                autoClockSetting.value = null
            }


        manageCall(call)

    }

    /**
     * 更新自动自动打卡开关
     */
    fun updateAutoClock(status: Boolean) {
        val call = OaApiManager
            .setAutoClock(status)
            .onSuccess { autoClockEnabled.value = it }
            .observeError {
                //错误
                autoClockEnabled.value = null
            }


        manageCall(call)
    }

    /**
     * 更新自动打卡数据
     */
    fun autoSubmitClockIn(oaAttendanceClockInReq: OaAttendanceClockInReq) {
        // Uses the same endpoint as submitClockIn, but the result goes to autoSubmitting so that
        // automatic and manual submissions reach different observers. With no error handler, a
        // failure leaves the value unchanged.
        val call = OaApiManager
            .submitAttendanceClockIn(oaAttendanceClockInReq)
            .onSuccess {
                autoSubmitting.postValue(it)
            }


        manageCall(call)
    }


    /**
     * 是否签到成功
     */
    fun isClockInSucceeded():Boolean{
        // Compares the response's judge string with the TRUE_FLAG name; it returns false when
        // there is no result or no response.
        return clockInResult.value?.second?.clockInJudgeEnum == ClockInJudgeEnum.TRUE_FLAG.name
    }

    /**
     * 重置签到状态
     */
    fun resetClockIn() {
        // Sets END with a 0L timestamp and leaves clockInResult untouched.
        clockInState.postValue(Pair(ClockInState.END, 0L))

    }

    /**
     * 提交打卡数据
     */
    fun submitClockIn(oaAttendanceClockInReq: OaAttendanceClockInReq) {
        val call = OaApiManager
            .submitAttendanceClockIn(oaAttendanceClockInReq)
            .onSuccess {
                // With no error handler, a failed submission leaves submitting unchanged.
                submitting.postValue(it)
            }


        manageCall(call)
    }


}
