/*
 * Loads pages of friend verification messages and sends approve or reject decisions, with each
 * outcome exposed through read-only LiveData. Each method builds a request, attaches handlers that
 * write the matching mutable field, then passes the call to manageCall.
 */
package com.quavano.im.contacts.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.im.contacts.repository.network.HttpRequestManager
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.VerifyApproveReq
import com.quavano.model.contact.entity.req.VerifyMessageReq
import com.quavano.model.contact.entity.resp.VerifyMessageResp
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeApiError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

class VerifyMessageViewModel : BaseViewModel() {

    /**
     * Holds the latest page, or null after a failed load, so observers must treat null as the
     * error case.
     */
    private val mutableMessageList = MutableLiveData<CommonPageResp<VerifyMessageResp>>()
    private val mutableApproveResult = MutableLiveData<Boolean>()

    val messageList: LiveData<CommonPageResp<VerifyMessageResp>> = mutableMessageList
    val approveResult: LiveData<Boolean> = mutableApproveResult

    /**
     * 加载验证消息列表
     */
    fun loadVerifyMessages(type: Int?, page: Int) {
        // type 0 means all types, so no type filter is sent
        val req = VerifyMessageReq(
            type.takeIf { it != 0 },
            null,
            "",
            page,
            20
        )
        // The request sends null for both a null type and 0, because takeIf keeps null as it is,
        // while type 3 is sent as 3. Page size is fixed at 20.
        val call = HttpRequestManager.instance.getVerifyMessageList(req).onSuccess {
            mutableMessageList.value = it
        }.observeError {
            mutableMessageList.value = null
        }

        manageCall(call)
    }

    /**
     * 同意/拒绝好友请求
     */
    fun approveFriendRequest(isAgree: Boolean, verifyId: String?) {
        val req = VerifyApproveReq(
            permitted = isAgree,
            requestId = verifyId
        )
        // approveResult becomes true only on success. A transport error and an API error both set
        // false, so observers learn the outcome but not its cause.
        val call = HttpRequestManager.instance.verifyApprove(req).onSuccess {
            mutableApproveResult.value = true
        }.observeError {
            mutableApproveResult.value = false
        }.observeApiError {
            mutableApproveResult.value = false
        }
        manageCall(call)
    }
}
