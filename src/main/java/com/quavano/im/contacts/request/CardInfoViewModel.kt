/*
 * Holds the data for a contact card screen. Each public method starts one request through
 * HttpRequestManager, passes it to manageCall from BaseViewModel, and writes the outcome into its
 * own private MutableLiveData. The five requests share no state and need no call order, since each
 * writes only its own stream. On a general error, most streams are set to null, but the delete
 * stream becomes false. The API-error callbacks set nothing, and getMemberStatus registers none at
 * all.
 */
package com.quavano.im.contacts.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.im.contacts.repository.network.HttpRequestManager
import com.quavano.model.contact.entity.req.AppUserReq
import com.quavano.model.contact.entity.req.DeleteFriendReq
import com.quavano.model.contact.entity.resp.AppUserResp
import com.quavano.model.contact.entity.resp.EnterpriseInfoResp
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeApiError
import com.quavano.module.net.onSuccess
import com.quavano.module.net.observeError
import com.quavano.view.kotlinextension.booleanOrFalse

class CardInfoViewModel : BaseViewModel() {

    private val mAppUserInfo = MutableLiveData<AppUserResp>()
    private val mDeleteFriendStatus = MutableLiveData<Boolean>()
    private val mEnterpriseInfo = MutableLiveData<EnterpriseInfoResp>()
    private val mSingleImUserId = MutableLiveData<String>()
    private val mMemberStatus = MutableLiveData<Boolean>()

    /**
     * These are read-only views of the private holders above, so only this class can post values
     * and screens can only observe them.
     */
    val appUserInfoLiveData: LiveData<AppUserResp> = mAppUserInfo
    val deleteFriendStatusLiveData: LiveData<Boolean> = mDeleteFriendStatus
    val enterpriseInfoLiveData: LiveData<EnterpriseInfoResp> = mEnterpriseInfo
    val singleImUserIdLiveData: LiveData<String> = mSingleImUserId
    val memberStatusLiveData: LiveData<Boolean> = mMemberStatus

    fun getAppUserInfo(
        friendId: String,
        imGroupId: String? = null,
        bpUserId: String? = null,
        tenantId: String? = null
    ) {
        // The request is built with bpUserId first, then friendId, imGroupId and tenantId; the
        // optional ones default to null.
        manageCall(
            HttpRequestManager.getAppUserInfo(AppUserReq(bpUserId, friendId, imGroupId, tenantId))
                .onSuccess {
                    mAppUserInfo.value = it
                }.observeError {
                    // A failure replaces any earlier profile with null, so observers never keep
                    // showing stale data after an error.
                    mAppUserInfo.value = null
                }.observeApiError {
                }
        )
    }

    fun getEnterpriseInfo(
        tenantId: String
    ) {
        manageCall(
            HttpRequestManager.getEnterpriseInfo(tenantId).onSuccess {
                mEnterpriseInfo.value = it
            }.observeError {
                mEnterpriseInfo.value = null
            }.observeApiError {
            }
        )
    }

    fun deleteFriend(param: DeleteFriendReq) {
        manageCall(
            HttpRequestManager.deleteFriend(param)
                .onSuccess {
                    // This stream is true on success and false on a general error, so observers
                    // always receive a result for either outcome.
                    mDeleteFriendStatus.value = true
                }
                .observeError {
                    mDeleteFriendStatus.value = false
                }
                .observeApiError { }
        )
    }

    fun getSingleImUserId(loginId: String?) {
        manageCall(
            HttpRequestManager.getSingleImUserId(loginId)
                .onSuccess {
                    mSingleImUserId.value = it
                }
                .observeError {
                    // Clearing the id on error stops a previous lookup's id from being reused for
                    // a different loginId.
                    mSingleImUserId.value = null
                }
                .observeApiError { }
        )
    }

    fun getMemberStatus() {
        manageCall(
            HttpRequestManager.getMemberStatus()
                .onSuccess {
                    mMemberStatus.value = it.booleanOrFalse()
                }
                .observeError {
                    // An error stores null rather than a Boolean, so observers can tell a failed
                    // check apart from an actual status.
                    mMemberStatus.value = null
                }
        )
    }
}
