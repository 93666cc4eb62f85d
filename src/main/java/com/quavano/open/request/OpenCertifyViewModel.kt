/*
 * Runs identity-certification requests through OpenCertifyApiManager and publishes their outcomes
 * as LiveData for a UI to observe. A certify id is first obtained by one of three fetchers, all
 * writing to the same certifyIdResult, so the last call to finish wins. That id is then passed to
 * one of three face-verify methods, which all feed certifyResult. Each request is wrapped in
 * manageCall from BaseViewModel.
 */
package com.quavano.open.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ToastUtils
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.catchApiError
import com.quavano.module.net.onSuccess
import com.quavano.open.api.OpenCertifyApiManager
import com.quavano.open.entity.CertifyIdResp
import com.quavano.open.entity.CertifyResultResp
import com.quavano.open.entity.OpenCertifyReq

class OpenCertifyViewModel : BaseViewModel() {

    /**
     * Holds Pair(response, null) on success or Pair(null, error message) on failure; since the
     * message may itself be null, Pair(null, null) can occur.
     */
    private val mutableCertifyId = MutableLiveData<Pair<CertifyIdResp?, String?>?>()

    /**
     * On success the second slot holds the certify id that was checked, not an error text; a
     * failed check sets the whole value to null.
     */
    private val mutableCertifyResult = MutableLiveData<Pair<CertifyResultResp?, String?>?>()

    val certifyIdResult: LiveData<Pair<CertifyIdResp?, String?>?> = mutableCertifyId

    val certifyResult: LiveData<Pair<CertifyResultResp?, String?>?> = mutableCertifyResult

    /**
     * 法人认证获取CertifyId
     */
    fun getLegalPersonCertifyId(body: OpenCertifyReq) {
        manageCall(
            OpenCertifyApiManager.getLegalPersonCertifyId(body).onSuccess {
                mutableCertifyId.value = Pair(it, null)
            }.catchApiError {
                mutableCertifyId.value = Pair(null, it.message)
            }
        )
    }

    /**
     * 获取个人认证CertifyId
     */
    fun getCertifyId(body: OpenCertifyReq) {
        manageCall(
            OpenCertifyApiManager.getCertifyId("APP_COMMON", body).onSuccess {
                mutableCertifyId.value = Pair(it, null)
            }.catchApiError {
                mutableCertifyId.value = Pair(null, it.message)
            }
        )
    }

    /**
     * Gives the same outcome shape as the other two fetchers, so an observer cannot tell which of
     * them produced a value.
     */
    fun getCertifyIdOnly(body: OpenCertifyReq) {
        manageCall(
            OpenCertifyApiManager.getCertifyIdOnly(body).onSuccess {
                mutableCertifyId.value = Pair(it, null)
            }.catchApiError {
                mutableCertifyId.value = Pair(null, it.message)
            }
        )
    }

    /**
     * 法人face校验
     */
    fun describeLegalPersonFaceVerify(certifyId: String) {
        manageCall(
            OpenCertifyApiManager.describeLegalPersonFaceVerify(certifyId).onSuccess {
                // Pairs the response with the id passed in, so the observer receives both
                // together.
                mutableCertifyResult.value = Pair(it, certifyId)
            }.catchApiError {
                // The error text goes to a toast rather than into the LiveData, and no toast is
                // shown when the message is null.
                mutableCertifyResult.value = null
                val message = it.message
                if (message != null) {
                    ToastUtils.showShort(message)
                }
            }
        )
    }

    /**
     * 简单faceId校验
     */
    fun describeOnlyFaceVerify(certifyId: String) {
        manageCall(
            OpenCertifyApiManager.describeOnlyFaceVerify(certifyId).onSuccess {
                mutableCertifyResult.value = Pair(it, certifyId)
            }.catchApiError {
                // Same failure handling as in describeLegalPersonFaceVerify.
                mutableCertifyResult.value = null
                val message = it.message
                if (message != null) {
                    ToastUtils.showShort(message)
                }
            }
        )
    }

    /**
     * 个人face校验
     */
    fun describeFaceVerify(certifyId: String) {
        manageCall(
            OpenCertifyApiManager.describeFaceVerify(certifyId).onSuccess {
                mutableCertifyResult.value = Pair(it, certifyId)
            }.catchApiError {
                // Same failure handling as in describeLegalPersonFaceVerify.
                mutableCertifyResult.value = null
                val message = it.message
                if (message != null) {
                    ToastUtils.showShort(message)
                }
            }
        )
    }
}
