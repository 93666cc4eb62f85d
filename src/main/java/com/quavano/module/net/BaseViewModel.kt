/*
 * Gives view models one helper, manageCall, that chains error observers onto a request flow and
 * collects it in viewModelScope, so collection stops when the view model is cleared. Verify errors
 * can log the user out and open the one-key login route. Some forbid codes go to the user manager.
 * HTTP and API errors become toasts, and anything reaching catch is only logged.
 */
package com.quavano.module.net

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.http.error.toFriendlyError
import app.routes.LoginRoute
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.quavano.module.manager.WygUserManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion

open class BaseViewModel : ViewModel() {
    /**
     * Taken from the runtime subclass, so logs name the actual view model.
     */
    val tag: String = this.javaClass.simpleName

    /**
     * 统一处理请求流的各类错误，并在 viewModelScope 中启动
     */
    fun <T> manageCall(f: Flow<T>, isHandleVerifyException: Boolean = true) {
        Log.e(tag, "manageCall: $isHandleVerifyException---$f")
        f.observeVerifyError { code, msg ->
            Log.e(tag, "1111111111111111111111")
            // Passing false makes a verify error do nothing here, for calls that must not force
            // logout.
            if (isHandleVerifyException) {
                WygUserManager.getInstanceLazy().logout()
                Log.e(tag, "222222222222222222")
                LoginRoute.OneKeyLoginRoute.createPostcard()?.navigation()
                Log.e(tag, "33333333333333")
                // Only code 1014 also shows msg as a toast; other verify codes navigate without a
                // message.
                if (code == 1014) {
                    ToastUtils.showShort(msg)
                }
            }
        }.observeForbidError {
            // Only 1013 and 1018 are forwarded to postClearEvent; other forbid codes are ignored.
            if (it == 1013 || it == 1018) {
                WygUserManager.getInstanceLazy().postClearEvent(it)
            }
        }.observeHttpError {
            ToastUtils.showShort(it.toFriendlyError().errorMsg)
        }.observeApiError {
            // A null or empty message produces no toast.
            if (!it.message.isNullOrEmpty()) {
                ToastUtils.showShort(it.message)
            }
        }.catch {
            LogUtils.e("BaseViewModel", it)
        }.onCompletion {
            LogUtils.d("BaseViewModel", "onCompletion $it")
        }.launchIn(viewModelScope)
    }
}
