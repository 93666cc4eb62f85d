/*
 * Runs two network requests through manageCall and turns their results into observable state. The
 * PC login authorization updates the shared login flag in BaseStatusManager, and the device trust
 * query fills trustLiveData.
 */
package com.quavano.module.net.api

import androidx.lifecycle.MutableLiveData
import com.quavano.model.qr.PCAuthReq
import com.quavano.model.qr.TrustResp
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.catchHttpError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

class ShangyunViewModel : BaseViewModel() {
    fun authPCLogin(authReq: PCAuthReq) {
        manageCall(
            BaseApiManager.authPCLogin(authReq)
                .onSuccess {
                    // A successful response that carries a null result still sets the status to
                    // false, not logged in.
                    BaseStatusManager.getInstance().setStatus(it != null)
                }
                .catchHttpError { BaseStatusManager.getInstance().setStatus(false) }
                .observeError {}
        )
    }

    /**
     * This has no value until the first trust query returns; an HTTP error then sets it to null.
     */
    val trustLiveData = MutableLiveData<TrustResp?>()

    fun getDeviceTrust(authReq: PCAuthReq) {
        manageCall(
            BaseApiManager.getDeviceTrust(authReq)
                .onSuccess {
                    trustLiveData.value = it
                }
                .catchHttpError { trustLiveData.value = null }
                .observeError {}
        )
    }
}
