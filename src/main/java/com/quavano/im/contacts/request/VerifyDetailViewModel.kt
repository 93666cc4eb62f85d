/*
 * Makes three network calls through HttpRequestManager for one verification request: loading its
 * detail, marking listed messages read, and approving or rejecting it. Each call is passed to
 * manageCall and writes its outcome into its own LiveData. Only detail and approved are exposed
 * read-only. The read result has no public view here, and mutableEnabled is public but never set
 * in this class.
 */
package com.quavano.im.contacts.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.im.contacts.repository.network.HttpRequestManager
import com.quavano.model.contact.entity.req.RequestReadReq
import com.quavano.model.contact.entity.req.VerifyApproveReq
import com.quavano.model.contact.entity.resp.VerifyDetailResp
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeApiError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

class VerifyDetailViewModel : BaseViewModel() {
    private val mutableDetail = MutableLiveData<VerifyDetailResp?>()
    private val mutableReadResult = MutableLiveData<String?>()
    val mutableEnabled = MutableLiveData<Boolean?>()
    private val mutableApproved = MutableLiveData<Boolean>()
    val detail: LiveData<VerifyDetailResp?> = mutableDetail
    val approved: LiveData<Boolean> = mutableApproved
    fun getVerifyDetail(requestId: String) {
        manageCall(
            HttpRequestManager.getVerifyDetail(requestId)
                .onSuccess {

                    mutableDetail.value = it
                }.observeError {
                    // A failed load also sets detail to null, so an observer sees the same value
                    // for a failure as for a null successful body.
                    mutableDetail.value = null
                }.observeApiError {

                }
        )
    }

    fun requestRead(requestId: String?, requestMsgIdList: ArrayList<String>) {
        val req = RequestReadReq(requestId = requestId, requestMsgIdList = requestMsgIdList)
        manageCall(
            HttpRequestManager.requestRead(req).onSuccess {
                mutableReadResult.value = it
            }.observeError {
                mutableReadResult.value = null
            }.observeApiError {

            }
        )
    }

    fun verifyApprove(permitted: Boolean, requestId: String?) {
        val verifyApproveReq = VerifyApproveReq(
            permitted = permitted,
            requestId = requestId
        )
        manageCall(
            HttpRequestManager.verifyApprove(
                verifyApproveReq
            ).onSuccess {
                // Success gives true, and both a general error and an API error give false.
                mutableApproved.value = true
            }.observeError {
                mutableApproved.value = false
            }.observeApiError {
                mutableApproved.value = false
            }
        )
    }
}
