/*
 * Runs the member-selection network requests and publishes each outcome through LiveData for the
 * screen to observe. Each public method builds a request, passes the HttpRequestManager call to
 * manageCall from BaseViewModel, and writes the success body into its own MutableLiveData. On
 * failure the same holder is set to null, so observers must treat null as an error signal. Invite
 * check and invite use separate holders, so a check result never arrives on the invite stream.
 */
package com.quavano.im.contacts.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.im.contacts.repository.network.HttpRequestManager
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.CheckAndCreateReq
import com.quavano.model.contact.entity.req.InviteCheckReq
import com.quavano.model.contact.entity.req.RecentContactReq
import com.quavano.model.contact.entity.resp.CheckAndCreateResp
import com.quavano.model.contact.entity.resp.InviteCheckResp
import com.quavano.model.contact.entity.resp.RecentContactsResp
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeApiError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

class SelectMemberViewModel : BaseViewModel() {

    /**
     * Receives one page of recent contacts per call, and each new page replaces the previous value
     * rather than being appended.
     */
    private val _recentContacts = MutableLiveData<CommonPageResp<RecentContactsResp>>()
    private val _checkAndCreateResult = MutableLiveData<CheckAndCreateResp?>()


    private val _inviteCheckRsp = MutableLiveData<InviteCheckResp>()

    val recentContactsLive: LiveData<CommonPageResp<RecentContactsResp>> = _recentContacts

    val inviteCheckLive: LiveData<InviteCheckResp> = _inviteCheckRsp

    private val _inviteRsp = MutableLiveData<InviteCheckResp>()

    val inviteLive: LiveData<InviteCheckResp> = _inviteRsp

    /**
     * Of the four requests, only this one also attaches observeApiError, so both transport errors
     * and API-level errors clear the result to null.
     */
    fun checkAndCreate(param: CheckAndCreateReq) {
        manageCall(
            HttpRequestManager.checkAndCreate(param)
                .onSuccess {
                    _checkAndCreateResult.value = it
                }
                .observeError {
                    _checkAndCreateResult.value = null
                }
                .observeApiError {
                    _checkAndCreateResult.value = null
                }
        )
    }

    /**
     * Requests a fixed page size of 20 for the current user's IM id. excludeMemberImGroupId and
     * keywords pass through unchanged, including null.
     */
    fun getRecentContactList(page: Int, excludeMemberImGroupId: String? = null, keywords: String? = null) {
        manageCall(
            HttpRequestManager.getRecentContactList(
                RecentContactReq(
                    excludeMemberImGroupId,
                    WygUserManager.getInstanceLazy().imUserId,
                    keywords,
                    page,
                    size = 20,
                    chatEnum = "CHAT"
                )
            )
                .onSuccess {
                    _recentContacts.value = it
                }
                .observeError {
                    _recentContacts.value = null
                }
        )
    }

    /**
     * Unlike inviteCheck, this forwards groupName and ownerTenantId in the request, and its other
     * request fields match that call's.
     */
    fun invite(imGroupId: String?, applyIds: ArrayList<String>, ownerTenantId: String? = null, groupName: String? = null) {

        manageCall(
            HttpRequestManager.invite(InviteCheckReq(applyIds, null, groupName, imGroupId, WygUserManager.getInstanceLazy().imUserId, true, ownerTenantId))
                .onSuccess { _inviteRsp.value = it }
                .observeError { _inviteRsp.value = null }
        )
    }

    fun inviteCheck(imGroupId: String?, applyIds: ArrayList<String>) {

        manageCall(
            HttpRequestManager.inviteCheck(InviteCheckReq(applyIds, null, null, imGroupId, WygUserManager.getInstanceLazy().imUserId, true))
                .onSuccess { _inviteCheckRsp.value = it }
                .observeError { _inviteCheckRsp.value = null }

        )
    }


}
