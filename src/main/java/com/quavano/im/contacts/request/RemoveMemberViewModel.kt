/*
 * Loads a page of group members and removes members through HttpRequestManager, publishing each
 * outcome through read-only LiveData backed by private mutable fields. Each request chain is
 * handed to manageCall from BaseViewModel, and its success and error handlers write the backing
 * fields.
 */
package com.quavano.im.contacts.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.quavano.im.contacts.repository.network.HttpRequestManager
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.GroupMemberReq
import com.quavano.model.contact.entity.req.RemoveMemberReq
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeApiError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess

class RemoveMemberViewModel : BaseViewModel() {

    /**
     * Holds the latest member page, or null after a non-API error, so observers of groupMemberList
     * must handle null.
     */
    private val groupMemberData = MutableLiveData<CommonPageResp<GroupMemberResp>>()
    private val removeResultData = MutableLiveData<Boolean>()

    val groupMemberList: LiveData<CommonPageResp<GroupMemberResp>> = groupMemberData

    val removeResult: LiveData<Boolean> = removeResultData

    /**
     * 加载群成员列表
     */
    fun getGroupMemberList(imGroupId: String, keyword: String?, page: Int, size: Int) {
        // The current user id is read on every call, not cached.
        val userId = WygUserManager.instance.imUserId
        val request = GroupMemberReq(
            imGroupId,
            null,
            userId,
            1,
            keyword,
            null,
            page,
            size
        )
        // An API error leaves the last published page unchanged, while any other error publishes
        // null.
        manageCall(
            HttpRequestManager.getGroupMemberList(request)
                .onSuccess { response ->
                    groupMemberData.value = response
                }
                .observeError { _ ->
                    groupMemberData.value = null
                }
                .observeApiError { _ ->
                    // API错误在此不做处理
                }
        )
    }

    /**
     * 移除群成员
     */
    fun removeMember(imGroupId: String, imMemberIdList: ArrayList<String>?) {
        val userId = WygUserManager.instance.imUserId
        // A null imMemberIdList is passed into the request as is.
        val request = RemoveMemberReq(
            imGroupId = imGroupId,
            imMemberIdList = imMemberIdList,
            imUserId = userId
        )
        // Success publishes true and both error kinds publish false, so observers cannot tell the
        // two failure kinds apart.
        manageCall(
            HttpRequestManager.removeMember(request)
                .onSuccess {
                    removeResultData.value = true
                }
                .observeError { _ ->
                    removeResultData.value = false
                }
                .observeApiError { _ ->
                    removeResultData.value = false
                }
        )
    }
}
