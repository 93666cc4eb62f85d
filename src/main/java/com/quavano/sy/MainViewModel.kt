/*
 * Registers a push ID with the backend by building the API call and chaining a success logger and
 * an error logger onto it. The whole chain then goes to the base class's manageCall.
 */
package com.quavano.sy

import com.blankj.utilcode.util.LogUtils
import com.quavano.model.login.body.JPushRegBody
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.catchApiError
import com.quavano.module.net.onSuccess
import com.quavano.sy.api.AppApiManager

class MainViewModel : BaseViewModel() {
    fun setJPushRegistId(body: JPushRegBody) {
        manageCall(
            AppApiManager.setJPushRegistId(body).onSuccess {
                // The response is only logged; nothing is stored or exposed to observers.
                LogUtils.d("OkHttpRetrofit", "onSuccess:" + it)

            }.catchApiError {
                //捕获Api请求的异常
                LogUtils.d("OkHttpRetrofit", "catchApiError:" + it)
            }
        )
    }
}
