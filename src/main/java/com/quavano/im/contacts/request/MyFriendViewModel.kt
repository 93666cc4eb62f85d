/*
 * Loads a page of mobile contacts and sends an invite to one phone number. Each method sends a
 * request through HttpRequestManager, hands the call to manageCall, and writes either the success
 * value or null on error into a LiveData that the screen observes.
 */
package com.quavano.im.contacts.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.im.contacts.repository.network.HttpRequestManager
import com.quavano.model.contact.entity.req.MobileFriendReq
import com.quavano.model.contact.entity.resp.MobileFriendPageResp
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

class MyFriendViewModel : BaseViewModel() {

    private val mutableFriendPage = MutableLiveData<MobileFriendPageResp?>()
    val friendPage: LiveData<MobileFriendPageResp?> = mutableFriendPage
    private val mutableInviteResult = MutableLiveData<String?>()
    /**
     * Exposes the same object as mutableInviteResult, typed as mutable, so code outside this class
     * can also set it.
     */
    val inviteResult: MutableLiveData<String?> = mutableInviteResult

    fun loadMobileFriend(param: MobileFriendReq) {
        manageCall(
            HttpRequestManager.getMobileFriend(param).onSuccess {
                mutableFriendPage.value = it
            }.observeError {
                // An error replaces any earlier page with null, so observers see the failure in
                // place of stale data.
                mutableFriendPage.value = null
            }
        )
    }

    fun inviteByMobile(phone: String) {
        manageCall(
            HttpRequestManager.mobileInviteOne(phone).onSuccess {
                mutableInviteResult.value = it
            }.observeError {
                mutableInviteResult.value = null
            }
        )
    }
}
