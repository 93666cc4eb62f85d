/*
 * Loads department and user lists for a member picker, creates chats and invites members to a
 * group chat, each through one HttpRequestManager request. Each public method builds a request
 * object, passes the call to manageCall from BaseViewModel, and sends the outcome into its own
 * private MutableLiveData, which is exposed read-only. A success handler writes the response and
 * an error handler writes null. The calls share no state beyond these holders.
 */
package com.quavano.im.contacts.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.im.contacts.repository.network.HttpRequestManager
import com.quavano.model.contact.entity.req.CheckAndCreateReq
import com.quavano.model.contact.entity.req.DeptReq
import com.quavano.model.contact.entity.req.InviteCheckReq
import com.quavano.model.contact.entity.req.SelectUserReq
import com.quavano.model.contact.entity.resp.CheckAndCreateResp
import com.quavano.model.contact.entity.resp.DeptResp
import com.quavano.model.contact.entity.resp.InviteCheckResp
import com.quavano.model.contact.entity.resp.SelectUserPageResp
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeApiError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

class SelectUserViewModel : BaseViewModel() {
    /**
     * Each holder keeps only the latest result, so a new request of the same kind overwrites it.
     * Handlers assign value, which LiveData allows only on the main thread.
     */
    private val mutableUserPage = MutableLiveData<SelectUserPageResp?>()
    private val mutableDeptList = MutableLiveData<List<DeptResp>?>()
    private val mutableCheckAndCreate = MutableLiveData<CheckAndCreateResp?>()
    private val mutableInviteCheck = MutableLiveData<InviteCheckResp?>()
    private val mutableInvite = MutableLiveData<InviteCheckResp?>()
    val userPage: LiveData<SelectUserPageResp?> = mutableUserPage
    val deptList: LiveData<List<DeptResp>?> = mutableDeptList
    val checkAndCreate: LiveData<CheckAndCreateResp?> = mutableCheckAndCreate
    val inviteCheck: LiveData<InviteCheckResp?> = mutableInviteCheck
    val invite: LiveData<InviteCheckResp?> = mutableInvite


    //获取部门list
    fun getDeptList(tenantId: String, parentId: String) {
        manageCall(
            HttpRequestManager.getSelectUserDeptList(DeptReq(null, tenantId, parentId)).onSuccess { deptResps ->
                    mutableDeptList.value = deptResps
                }.observeError {
                    // A failed load sets the list to null instead of keeping the previous
                    // department list.
                    mutableDeptList.value = null
                }
        )
    }

    //获取用户list
    fun getUserList(
        tenantId: String, deptId: String, page: Int, keywords: String, isForward : Boolean?, excludeMemberImGroupId : String?
    ) {
        manageCall(
            HttpRequestManager.getSelectUserList(
                SelectUserReq(excludeMemberImGroupId, deptId, tenantId, null, isForward, keywords, page, 20)
            )
                .onSuccess { userPageResp ->
                    mutableUserPage.value = userPageResp
                }.observeError {
                    mutableUserPage.value = null
                }
        )
    }

    /**
     * 创建聊天室
     * @param receiverIdList 成员id列表
     */
    fun checkAndCreate(receiverIdList: ArrayList<String>) {
        manageCall(
            HttpRequestManager.checkAndCreate(
                CheckAndCreateReq(null, null, ArrayList(), null, receiverIdList, null)
            ).onSuccess { checkAndCreateResp ->
                mutableCheckAndCreate.value = checkAndCreateResp
            }.observeError {
                mutableCheckAndCreate.value = null
            }.observeApiError {
                // This is the only call that registers both observeError and observeApiError, and
                // both reset the result to null.
                mutableCheckAndCreate.value = null
            }
        )

    }

    /**
     * 群聊邀请成员
     * @param imGroupId 群聊id
     * @param applyIds 拟邀请员工id列表
     */
    fun invite(imGroupId : String,applyIds : ArrayList<String>){
        manageCall(
            HttpRequestManager.invite(
                InviteCheckReq(applyIds, null, null, imGroupId, WygUserManager.instance.imUserId)
            ).onSuccess { inviteCheckResp ->
                mutableInvite.value = inviteCheckResp
            }.observeError {
                mutableInvite.value = null
            }
        )
    }

    /**
     * 群聊邀请成员（预校验）
     * @param imGroupId 群聊id
     * @param applyIds 拟邀请员工id列表
     */
    fun inviteCheck(imGroupId : String?, applyIds : ArrayList<String>){
        manageCall(
            HttpRequestManager.inviteCheck(
                InviteCheckReq(applyIds, null, null, imGroupId, WygUserManager.instance.imUserId, true)
            ).onSuccess { inviteCheckResp ->
                mutableInviteCheck.value = inviteCheckResp
            }.observeError {
                // A failed pre-check writes null only here and leaves invite untouched.
                mutableInviteCheck.value = null
            }
        )
    }
}
