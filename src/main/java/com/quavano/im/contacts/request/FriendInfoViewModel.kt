/*
 * Sends contact-profile requests through HttpRequestManager and hands each result to the screen
 * through LiveData. Each method builds a request, wraps the call with onSuccess and observeError,
 * and passes it to BaseViewModel's manageCall. The success handler writes the response into a
 * private MutableLiveData, and the error handler writes null, so observers must treat null as a
 * failed request. openPush and downPush publish nothing. The public LiveData fields are read-only
 * views of the private holders.
 */
package com.quavano.im.contacts.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.im.contacts.repository.network.HttpRequestManager
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.req.FriendInfoReq
import com.quavano.model.contact.entity.req.PersonInfoReq
import com.quavano.model.contact.entity.req.ReportReq
import com.quavano.model.contact.entity.req.SetPhoneReq
import com.quavano.model.contact.entity.req.SetTenantMainReq
import com.quavano.model.contact.entity.req.SetTenantShowReq
import com.quavano.model.contact.entity.resp.EnterpriseBusCard
import com.quavano.model.contact.entity.resp.FriendInfoResp
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.model.contact.entity.resp.PersonInfoResp
import com.quavano.model.im.req.PushReq
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeApiError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

/**
 * 好友信息
 */
class FriendInfoViewModel : BaseViewModel() {
    /**
     * Holds the latest friend profile. It is set to null when the request fails, so the same
     * observer sees both outcomes.
     */
    private val friendInfoData = MutableLiveData<FriendInfoResp>()
    private val personInfoData = MutableLiveData<PersonInfoResp>()
    private val pushData = MutableLiveData<Boolean>()
    private val groupMemberData = MutableLiveData<GroupMemberResp>()
    private val isFriendHidden = MutableLiveData<Boolean>()
    private val isPhoneHidden = MutableLiveData<Boolean>()
    private val reportData = MutableLiveData<Boolean>()
    private val enterpriseBusCardsData = MutableLiveData<List<EnterpriseBusCard>>()
    private val tenantShowData = MutableLiveData<Boolean>()
    private val tenantMainData = MutableLiveData<Boolean>()
    private val showLabelData = MutableLiveData<Boolean>()
    /**
     * The first value is the phoneShowEnum of the request just sent. The second is true on success
     * and null on error, so the observer knows which setting the result belongs to.
     */
    private val phonePermissionData = MutableLiveData<Pair<String, Boolean?>>()

    val friendInfoLiveData: LiveData<FriendInfoResp> = friendInfoData
    val personInfoLiveData: LiveData<PersonInfoResp> = personInfoData

    val pushLiveData: LiveData<Boolean> = pushData

    val reportLiveData: LiveData<Boolean> = reportData
    val enterpriseBusCardsLiveData: LiveData<List<EnterpriseBusCard>> = enterpriseBusCardsData
    val tenantMainLiveData: LiveData<Boolean> = tenantMainData
    val phonePermissionLiveData: LiveData<Pair<String, Boolean?>> = phonePermissionData

    /**
     * 好友信息
     */
    fun loadFriendInfo(friendId: String, channelType: ChannelType, channel: String? = null, imGroupId: String? = null) {
        // imUserId comes from WygUserManager's instance, and friendId names the target.
        // isPhoneSearch is true only for ChannelType.PHONE; for example, PHONE gives true and any
        // other type gives false.
        val req = FriendInfoReq(
            channel = channel,
            friendId = friendId,
            imGroupId = imGroupId,
            imUserId = WygUserManager.getInstanceLazy().imUserId,
            isPhoneSearch = channelType == ChannelType.PHONE
        )

        val call = HttpRequestManager.getFriendInfo(req)

        // The success block assigns the parsed response, and the error block clears the value to
        // null.
        manageCall(onSuccess(call) {
            friendInfoData.value = it
        }.observeError {
            friendInfoData.value = null
        })
    }

    /**
     * 个人名片信息
     */
    fun loadPersonInfo(friendId: String, isHidden: Boolean? = null, isHiddenPhone: Boolean? = null) {
        // Nulls are passed through unchanged.
        val req = PersonInfoReq(isHiddenPhone = isHiddenPhone, isHidden = isHidden, imUserId = friendId)

        // Here the friend's id is sent as imUserId, whereas loadFriendInfo takes imUserId from
        // WygUserManager.
        val call = HttpRequestManager.getPersonInfo(req)

        // observeApiError is chained with an empty block, so that path itself leaves
        // personInfoData untouched.
        manageCall(onSuccess(call) {
            personInfoData.value = it
        }.observeError {
            personInfoData.value = null
        }.observeApiError {

        })
    }

    fun getPush(appId: String?, userId: String?) {
        val req = PushReq(appId = appId, userId = userId)

        val call = HttpRequestManager.getPush(req)

        manageCall(onSuccess(call) {
            // pushData is written only here, so it reflects the state last read by getPush, not
            // changes made by openPush or downPush.
            pushData.value = it
        }.observeError {
            pushData.value = null
        }.observeApiError {

        })
    }

    fun openPush(appId: String?, userId: String?) {
        val req = PushReq(appId = appId, userId = userId)
        // All three handlers are empty, so the caller gets no result from this request.
        val call = HttpRequestManager.openPush(req)

        manageCall(onSuccess(call) {
        }.observeError {
        }.observeApiError {
        })
    }

    fun downPush(appId: String?, userId: String?) {
        val req = PushReq(appId = appId, userId = userId)
        // This follows the same empty-handler pattern as openPush, so nothing is published on
        // success or failure.
        val call = HttpRequestManager.downPush(req)

        manageCall(onSuccess(call) {
        }.observeError {
        }.observeApiError {
        })
    }

    fun loadEnterpriseBusCardList(userId: String?) {
        // A null userId is forwarded unchanged to the request.
        val call = HttpRequestManager.enterpriseBusCardInfoList(userId)
        manageCall(onSuccess(call) {
            enterpriseBusCardsData.value = it
        }.observeError {
            enterpriseBusCardsData.value = null
        })
    }

    fun setUserTenantShow(param: SetTenantShowReq?) {
        val call = HttpRequestManager.setUserTenantShow(param)
        manageCall(onSuccess(call) {
            tenantShowData.value = it
        }.observeError {
            tenantShowData.value = null
        })
    }

    fun setUserTenantMain(param: SetTenantMainReq?) {
        val call = HttpRequestManager.setUserTenantMain(param)
        manageCall(onSuccess(call) {
            // tenantMainData carries the server's Boolean on success and null on error.
            tenantMainData.value = it
        }.observeError {
            tenantMainData.value = null
        })
    }

    /**
     * 是否显示扩展标签
     */
    fun setShowLabel(isShowLabel: Boolean) {
        val call = HttpRequestManager.setIsShowLabel(isShowLabel)
        manageCall(onSuccess(call) {
            // This publishes true whatever the response body holds, and null on error. The
            // requested isShowLabel value itself is never stored.
            showLabelData.value = true
        }.observeError {
            showLabelData.value = null
        })
    }

    /**
     * 设置是否显示手机号之需要权限
     */
    fun setPhonePermission(param: SetPhoneReq) {
        val call = HttpRequestManager.setPhonePermission(param)
        manageCall(onSuccess(call) {
            phonePermissionData.value = Pair(param.phoneShowEnum, true)
        }.observeError {
            phonePermissionData.value = Pair(param.phoneShowEnum, null)
        })
    }

    fun report(req: ReportReq) {
        val call = HttpRequestManager.report(req)
        // reportData takes the response Boolean; null means the call failed.
        manageCall(onSuccess(call) {
            reportData.value = it
        }.observeError {
            reportData.value = null
        })
    }
}
