/*
 * Sends add-friend, user-search, invite-check and invite requests, and publishes each reply
 * through its own LiveData. Each public method builds a request object and gets a call from
 * HttpRequestManager. It then attaches a success handler and an error handler and passes the
 * result to manageCall from BaseViewModel. The private mutable holders are written only inside
 * those handlers, while observers see read-only views. The methods share no other state and need
 * no particular call order.
 */
package com.quavano.im.contacts.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavano.im.contacts.repository.network.HttpRequestManager
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.AddFriendMessageReq
import com.quavano.model.contact.entity.req.InviteCheckReq
import com.quavano.model.contact.entity.req.SearchBeforeAddFriendReq
import com.quavano.model.contact.entity.resp.InviteCheckResp
import com.quavano.model.contact.entity.resp.SearchBeforeAddFriendResp
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

import java.util.ArrayList

class AddFriendMessageViewModel : BaseViewModel() {

    /**
     * Each mutable holder backs exactly one public LiveData below, so only this class can write a
     * result.
     */
    private val addFriendMessageResult = MutableLiveData<String?>()
    private val searchResult = MutableLiveData<CommonPageResp<SearchBeforeAddFriendResp>?>()
    private val inviteCheckResult = MutableLiveData<InviteCheckResp?>()
    private val inviteResult = MutableLiveData<InviteCheckResp?>()

    val addFriendMessageLiveData: LiveData<String?>
        get() = addFriendMessageResult
    val searchResultLiveData: LiveData<CommonPageResp<SearchBeforeAddFriendResp>?>
        get() = searchResult
    val inviteCheckLiveData: LiveData<InviteCheckResp?>
        get() = inviteCheckResult
    val inviteLiveData: LiveData<InviteCheckResp?>
        get() = inviteResult

    /**
     * The two request slots not taken from parameters are filled with null, and the server's reply
     * string goes straight to observers.
     */
    fun sendAddFriendMessage(
        channel: String,
        content: String,
        friendRemark: String,
        friendId: String,
        isTop: Boolean,
    ) {
        val request = AddFriendMessageReq(
            channel,
            content,
            friendRemark,
            friendId,
            null,
            isTop,
            null
        )
        val apiCall = HttpRequestManager.addFriendMessage(request)
        manageCall(onSuccess(apiCall) {
            addFriendMessageResult.value = it
        }.observeError { error ->
            addFriendMessageResult.value = "FAIL"
        })
    }

    /**
     * The page number and keywords pass through unchanged, while the two false flags and the null
     * slot are the same for every search. On error observers receive null.
     */
    fun searchBeforeAddFriend(page: Int, keywords: String?, excludeMemberImGroupId: String?) {
        // fixed page size of 20
        val request = SearchBeforeAddFriendReq(
            excludeMemberImGroupId,
            null,
            false,
            false,
            keywords,
            page,
            20
        )
        val apiCall = HttpRequestManager.searchBeforeAddFriend(request)
        manageCall(onSuccess(apiCall) {
            searchResult.value = it
        }.observeError { error ->
            searchResult.value = null
        })
    }

    /**
     * Builds the same request type as inviteMembers but adds a trailing true, and sends it to the
     * check call. The current user's IM id from WygUserManager is the fifth field. Results land in
     * inviteCheckLiveData, with null on error.
     */
    fun checkInvite(imGroupId: String, applyIds: ArrayList<String>) {
        val request =
            InviteCheckReq(
                applyIds,
                null,
                null,
                imGroupId,
                WygUserManager.instance.getImUserId(),
                true
            )
        val apiCall = HttpRequestManager.inviteCheck(request)
        manageCall(onSuccess(apiCall) {
            inviteCheckResult.value = it
        }.observeError { error ->
            inviteCheckResult.value = null
        })
    }

    /**
     * Uses the same fields as checkInvite without the trailing flag, so that argument takes its
     * default. The reply goes to its own inviteLiveData, so a check result and an invite result
     * never overwrite each other.
     */
    fun inviteMembers(imGroupId: String, applyIds: ArrayList<String>) {
        val request =
            InviteCheckReq(
                applyIds,
                null,
                null,
                imGroupId,
                WygUserManager.instance.getImUserId()
            )
        val apiCall = HttpRequestManager.invite(request)
        manageCall(onSuccess(apiCall) {
            inviteResult.value = it
        }.observeError { error ->
            inviteResult.value = null
        })
    }
}
