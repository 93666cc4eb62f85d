/*
 * Wraps each login-related call on ApiServicesFactory.loginApiService in a flow: every method
 * hands NetServiceCreator.requestAsFlow a block that emits one value, the result of requestData
 * from BaseClient around a single service call. The slider and SMS-code methods also send
 * DeviceUtils.getUniqueDeviceId(true) with their request. No state is held between calls here.
 */
package com.quavano.login.api

import com.blankj.utilcode.util.DeviceUtils
import com.quavano.model.login.body.JPushRegBody
import com.quavano.model.login.body.LoginRequestBody
import com.quavano.model.login.body.RetrievePasswordRequestBody
import com.quavano.module.net.retrofit.BaseClient
import com.quavano.module.net.retrofit.NetServiceCreator

/**
 * @desc 登录相关的API调用
 */
object LoginApiManager : BaseClient() {
    /**
     * Returns the object itself, so instance and LoginApiManager are the same reference.
     */
    val instance: LoginApiManager get() = this

    /**
     * Each flow built below emits exactly once, whatever requestData returns for that call.
     */
    fun login(loginRequestBody: LoginRequestBody) =
        NetServiceCreator.requestAsFlow {
            emit(requestData { ApiServicesFactory.loginApiService.login(loginRequestBody) })
        }

    fun getSlider(verificationEnum: String) =
        NetServiceCreator.requestAsFlow {
            emit(requestData {
                ApiServicesFactory.loginApiService.getSlider(
                    verificationEnum, DeviceUtils.getUniqueDeviceId(true)
                )
            })
        }

    /**
     * Sends the same verificationEnum and device id that getSlider sends, plus the xPos to check.
     */
    fun preCheckSlider(verificationEnum: String, xPos: Int) =
        NetServiceCreator.requestAsFlow {
            emit(requestData {
                ApiServicesFactory.loginApiService.checkSlider(
                    verificationEnum, DeviceUtils.getUniqueDeviceId(true), xPos
                )
            })
        }

    /**
     * Sends the device id alongside the mobile number the code is requested for.
     */
    fun getPhoneValidateCode(verificationEnum: String, mobile: String) =
        NetServiceCreator.requestAsFlow {
            emit(requestData {
                // Here mobile goes before the device id, unlike the slider calls where the device
                // id comes second. Keep the order matched to getMobileCode's parameters.
                ApiServicesFactory.loginApiService.getMobileCode(
                    verificationEnum, mobile, DeviceUtils.getUniqueDeviceId(true)
                )
            })
        }

    fun queryAcc() =
        NetServiceCreator.requestAsFlow {
            emit(requestData { ApiServicesFactory.loginApiService.getAccountInfo() })
        }

    fun cancelLogOff() =
        NetServiceCreator.requestAsFlow {
            emit(requestData { ApiServicesFactory.loginApiService.cancelSignOut() })
        }

    fun retrievePassword(requestBody: RetrievePasswordRequestBody) =
        NetServiceCreator.requestAsFlow {
            emit(requestData { ApiServicesFactory.loginApiService.retrievePassword(requestBody) })
        }

    fun getImUserId() = NetServiceCreator.requestAsFlow {
        emit(requestData { ApiServicesFactory.loginApiService.getImUserId() })
    }

    /**
     * Takes the same JPushRegBody type as reportJPushRegistId but goes to the service's unbind
     * call instead of reportPush.
     */
    fun unbindJPushRegistId(body: JPushRegBody) =
        NetServiceCreator.requestAsFlow {
            emit(requestData { ApiServicesFactory.loginApiService.unbind(body) })
        }

    fun reportJPushRegistId(body: JPushRegBody) =
        NetServiceCreator.requestAsFlow {
            emit(requestData { ApiServicesFactory.loginApiService.reportPush(body) })
        }
}
