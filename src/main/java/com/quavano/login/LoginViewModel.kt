/*
 * Runs the login-related requests: each public method sends one request through LoginApiManager
 * inside manageCall, and the handlers chained to onSuccess publish results to private
 * UnStickLiveData fields that observers see as read-only LiveData. Some success paths also write
 * shared state: the login token and IM user id go to WygUserManager, and the push registration
 * outcome goes to MMKV. API errors are mostly shown as short toasts, while a few flows also
 * publish a failure value that observers can react to.
 */
package com.quavano.login

import androidx.lifecycle.LiveData
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.LogUtils
import com.tencent.mmkv.MMKV
import com.quavano.login.api.LoginApiManager
import com.quavano.model.login.body.JPushRegBody
import com.quavano.model.login.body.LoginRequestBody
import com.quavano.model.login.body.RetrievePasswordRequestBody
import com.quavano.model.login.dto.ComLoginResp
import com.quavano.model.login.dto.GetSliderResp
import com.quavano.model.login.dto.LogOutResp
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.catchApiError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess
import com.quavano.module.util.livedata.UnStickLiveData

class LoginViewModel : BaseViewModel() {
    /**
     * Each private mutable holder pairs with a public read-only LiveData below, so only this view
     * model can emit values.
     */
    private val sliderMutable = UnStickLiveData<GetSliderResp>()
    private val phoneCodeMutable = UnStickLiveData<String>()
    private val sliderCheckMutable = UnStickLiveData<Boolean>()
    private val logOffMutable = UnStickLiveData<Boolean>()
    private val loginMutable = UnStickLiveData<ComLoginResp?>()
    private val jPushMutable = UnStickLiveData<Boolean>()
    private val retrievePasswordMutable = UnStickLiveData<Boolean>()
    private val accountMutable = UnStickLiveData<LogOutResp>()
    private val errorCodeMutable = UnStickLiveData<Int>()
    /**
     * The first element echoes the caller's isNewUser flag and the second tells whether the IM id
     * was fetched.
     */
    private val imLoginMutable = UnStickLiveData<Pair<Boolean, Boolean>>()

    val slider: LiveData<GetSliderResp> = sliderMutable
    val phoneCode: LiveData<String> = phoneCodeMutable
    val sliderCheck: LiveData<Boolean> = sliderCheckMutable
    val logOff: LiveData<Boolean> = logOffMutable
    val login: LiveData<ComLoginResp?> = loginMutable
    val jPush: LiveData<Boolean> = jPushMutable
    val retrievePassword: LiveData<Boolean> = retrievePasswordMutable
    val account: LiveData<LogOutResp> = accountMutable
    val errorCode: LiveData<Int> = errorCodeMutable
    val imLogin: LiveData<Pair<Boolean, Boolean>> = imLoginMutable

    fun getSlider(verificationEnum: String) {
        manageCall(
            onSuccess(
                LoginApiManager.instance.getSlider(verificationEnum)
            ) {
                sliderMutable.value = it
            }
        )
    }

    fun getPhoneValidateCode(verificationEnum: String, mobile: String) {
        manageCall(
            onSuccess(
                LoginApiManager.instance.getPhoneValidateCode(verificationEnum, mobile)
            ) {
                LogUtils.d(tag, "get phone code success $it")
                phoneCodeMutable.value = it
            }.catchApiError { e ->
                ToastUtils.showShort(e.message)
            }.observeError {
                // An empty string is published from the observeError handler, so observers can
                // tell this case apart from a received code.
                phoneCodeMutable.value = ""
            }
        )
    }

    fun preCheckSlider(verificationEnum: String, xPos: Int) {
        manageCall(
            onSuccess(
                LoginApiManager.instance.preCheckSlider(verificationEnum, xPos)
            ) {
                // The boolean from the server is passed through unchanged, so observers must check
                // whether it is true or false.
                sliderCheckMutable.value = it
            }.catchApiError { e ->
                e.message?.let { errMsg -> ToastUtils.showShort(errMsg) }
            }
        )
    }

    fun login(loginRequestBody: LoginRequestBody) {
        manageCall(
            onSuccess(
                LoginApiManager.instance.login(loginRequestBody)
            ) {
                // A null response or a null token stores an empty token, not null.
                WygUserManager.instanceLazy.token = it?.token.orEmpty()
                // postValue is used here, which LiveData accepts from any thread; the other
                // methods set value, which must happen on the main thread.
                loginMutable.postValue(it)
            }.observeError {
                // Null is published from the observeError handler, so observers of login must
                // handle a null response.
                loginMutable.postValue(null)
            }.catchApiError { e ->
                if (e.code == 1003101) {
                    errorCodeMutable.postValue(e.code)
                } else {
                    ToastUtils.showShort(e.message)
                }
            })
    }

    fun unbindJPushRegistId(body: JPushRegBody) {
        manageCall(
            onSuccess(LoginApiManager.instance.unbindJPushRegistId(body)) {
            }.catchApiError { e ->
                e.message?.let { errMsg -> ToastUtils.showShort(errMsg) }
            }
        )
    }

    /**
     * The success handler stores the result in MMKV under "Rid-" plus the registration id, and a
     * null result is stored as false. For example, rid "abc" with a true result writes Rid-abc =
     * true.
     */
    fun reportJPushRegistId(body: JPushRegBody) {
        manageCall(
            onSuccess(
                LoginApiManager.instance.reportJPushRegistId(body)
            ) { success ->
                MMKV.defaultMMKV().putBoolean("Rid-${body.rid}", success ?: false)
            }.catchApiError { e ->
                e.message?.let { errMsg -> ToastUtils.showShort(errMsg) }
            }
        )
    }

    fun retrievePassword(requestBody: RetrievePasswordRequestBody) {
        // The request body is changed in place, so any uuid the caller set is overwritten with the
        // device id before it is sent.
        requestBody.uuid = DeviceUtils.getUniqueDeviceId(true)
        manageCall(
            onSuccess(LoginApiManager.instance.retrievePassword(requestBody)) {
                ToastUtils.showShort(it)
                retrievePasswordMutable.value = true
            }.catchApiError { e ->
                e.message?.let { errMsg -> ToastUtils.showShort(errMsg) }
            }
        )
    }

    fun queryAcc() {
        manageCall(
            onSuccess(LoginApiManager.instance.queryAcc()) {
                accountMutable.value = it
            }.catchApiError { e ->
                e.message?.let { errMsg -> ToastUtils.showShort(errMsg) }
            })
    }

    /**
     * 取消注销
     */
    fun cancleLogOff() {
        manageCall(
            onSuccess(LoginApiManager.instance.cancelLogOff()) {
                logOffMutable.value = it
            }.catchApiError { e ->
                e.message?.let { errMsg -> ToastUtils.showShort(errMsg) }
            })
    }

    fun getImUserId(isNewUser: Boolean) {
        manageCall(
            onSuccess(
                LoginApiManager.instance.getImUserId()
            ) {
                WygUserManager.instanceLazy.imUserId = it.orEmpty()
                // For example, getImUserId(true) publishes (true, true) on success and (true,
                // false) from the observeError handler.
                imLoginMutable.value = Pair(isNewUser, true)
            }.observeError {
                //获取im id 失败
                imLoginMutable.value = Pair(isNewUser, false)
            }
        )
    }
}
