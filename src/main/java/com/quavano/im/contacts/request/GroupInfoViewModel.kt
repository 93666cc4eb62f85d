/*
 * Loads and changes group chat data for the screens that observe this view model. Each public
 * method builds or takes a request, passes the network call to manageCall, and posts the outcome
 * to a private MutableLiveData that is exposed only as read-only LiveData. Most methods post null
 * or false when the call fails, so observers get a value whether or not the call succeeded. The
 * two @-list methods write to the same page LiveData, so the response that arrives last replaces
 * the one before it. Member requests read the current user's IM id from WygUserManager at the
 * moment of each call.
 */
package com.quavano.im.contacts.request

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.quavano.im.chat.api.ImApiManager
import com.quavano.im.contacts.repository.network.HttpRequestManager
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.ChangeTypeReq
import com.quavano.model.contact.entity.req.GroupMemberDetailReq
import com.quavano.model.contact.entity.req.GroupMemberReq
import com.quavano.model.contact.entity.req.GroupSearchReq
import com.quavano.model.contact.entity.req.ReportReq
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.model.contact.entity.resp.GroupSearchResp
import com.quavano.model.contact.entity.resp.convert
import com.quavano.model.im.req.ImAddGroupReq
import com.quavano.model.im.req.ImExistInGroup
import com.quavano.model.im.req.ImGetGroupQrCodeReq
import com.quavano.model.im.req.ImGroupAvatarReq
import com.quavano.model.im.req.ImGroupDescReq
import com.quavano.model.im.req.ImGroupDetailReq
import com.quavano.model.im.req.ImGroupForbiddenSettingReq
import com.quavano.model.im.req.ImGroupSettingReq
import com.quavano.model.im.resp.ImAddGroupResp
import com.quavano.model.im.resp.ImChatGroupDetailResp
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeApiError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess
import com.quavano.view.kotlinextension.booleanOrFalse

/**
 * Each private MutableLiveData below has a matching public LiveData, so only this class can post
 * values and screens can only observe them.
 */
class GroupInfoViewModel : BaseViewModel() {
    /**
     * Holds pages from getGroupMemberList. A null value means the load failed, which is different
     * from a page with no records.
     */
    private val groupMemberPage: MutableLiveData<CommonPageResp<GroupMemberResp>> = MutableLiveData()
    /**
     * Written only by pageGroupUser. Null means that search failed.
     */
    private val groupSearchPage: MutableLiveData<CommonPageResp<GroupSearchResp>> = MutableLiveData()

    private val groupMemberDetail: MutableLiveData<GroupMemberResp> = MutableLiveData()
    private val groupDetail: MutableLiveData<ImChatGroupDetailResp> = MutableLiveData()
    /**
     * True after a successful description update and false after an error. The value does not say
     * which request it came from.
     */
    private val descUpdating: MutableLiveData<Boolean> = MutableLiveData()
    private val avatarUpdating: MutableLiveData<Boolean> = MutableLiveData()
    private val inGroupResult = MutableLiveData<Boolean>() //标记是否在群组内
    /**
     * The second element is always the title the caller passed to addGroup. The first element is
     * null when the call failed.
     */
    private val addGroupResult = MutableLiveData<Pair<ImAddGroupResp?, String>>() //创建或邀请群聊
    private val qrCode = MutableLiveData<String>() //群二维码
    /**
     * Shared by getGroupMemberListAt and getGroupMemberListBySearch, so one observer sees both the
     * @ list and the search results.
     */
    private val groupMemberAtPage: MutableLiveData<CommonPageResp<GroupMemberResp>> = MutableLiveData()
    /**
     * Holds the Boolean the server returns, or null on error. Observers therefore have to handle
     * three states.
     */
    private val reportResult = MutableLiveData<Boolean>()
    private val changeTypeResult = MutableLiveData<Boolean>()
    private val joinAuthResult = MutableLiveData<Boolean>()


    val groupMemberPageLive: LiveData<CommonPageResp<GroupMemberResp>> = groupMemberPage
    val groupMemberAtPageLive: LiveData<CommonPageResp<GroupMemberResp>> = groupMemberAtPage
    val groupMemberDetailLive: LiveData<GroupMemberResp> = groupMemberDetail
    val groupDetailLive: LiveData<ImChatGroupDetailResp> = groupDetail
    val descUpdatingLive: LiveData<Boolean> = descUpdating
    val avatarUpdatingLive: LiveData<Boolean> = avatarUpdating
    val inGroupLive: LiveData<Boolean> = inGroupResult
    val addGroupLive: LiveData<Pair<ImAddGroupResp?, String>> = addGroupResult
    val qrCodeLive: LiveData<String> = qrCode
    val joinAuthLive: LiveData<Boolean> = joinAuthResult
    val changeTypeLive: LiveData<Boolean> = changeTypeResult
    val reportLive: LiveData<Boolean> = reportResult
    val groupSearchPageLive: LiveData<CommonPageResp<GroupSearchResp>> = groupSearchPage



    /**
     * The request carries the caller's page and size as given. The optional filters stay null
     * unless the caller sets them, and existImGroupId goes in as the second request argument.
     */
    fun getGroupMemberList(imGroupId: String?, page: Int, size: Int, keyword: String? = null, memberType: String? = null, isDeleteMember: Int? = null, existImGroupId: String? = null) {
        // The user id is read on every call, so a later request uses whoever is logged in at that
        // time.
        val req = GroupMemberReq(imGroupId, existImGroupId, WygUserManager.getInstanceLazy().imUserId, isDeleteMember, keyword, memberType, page, size)
        manageCall(
            HttpRequestManager.getGroupMemberList(req).onSuccess {
                groupMemberPage.value = it
            }.observeError {
                // Posting null instead of leaving the old value lets an observer stop a loading
                // state and show the failure.
                groupMemberPage.value = null
            }.observeApiError {

            }
        )
    }



    /**
     * Builds the same member request as getGroupMemberList but adds the current-user filter, the
     * isAt flag and sorting by "GBK_NAME_ASC". It calls the separate @-list endpoint and posts to
     * groupMemberAtPage.
     */
    fun getGroupMemberListAt(imGroupId: String, page: Int, size: Int, checkMode: Boolean ,keyword: String? = null, memberType: String? = null, isDeleteMember: Int? = null , isFilterCurrentUser: Boolean = false , canAtAll: Boolean, isAt: Boolean = false, existImGroupId: String? = null) {
        val req = GroupMemberReq(imGroupId, existImGroupId, WygUserManager.getInstanceLazy().imUserId, isDeleteMember, keyword, memberType, page, size, isFilterCurrentUser, isAt, "GBK_NAME_ASC")
        manageCall(
            HttpRequestManager.getGroupMemberListAt(req).onSuccess {
                //第一页在列表头部插入"所有人"选项
                if (page == 1 && canAtAll && !checkMode) {
                    // Prepends a synthetic "everyone" row, only on page 1, when at-all is allowed
                    // and not in multi-select mode. Its count is the server's total, so the row
                    // itself is not counted. "ALL" in imUserId marks it, since it is not a
                    // real member. With total 12 the label reads "所有人(12)".
                    it?.records?.add(0, GroupMemberResp(memberName = "所有人(${it.total})", imUserId = "ALL"))
                }
                // convert(checkMode) runs after the insertion, so the synthetic row is converted
                // too. If the response or its records are null, both steps are skipped and the
                // null response is still posted. For example, page 2 with canAtAll true gets no
                // extra row and only has convert applied.
                it?.records?.convert(checkMode)
                groupMemberAtPage.value = it
            }.observeError {
                groupMemberAtPage.value = null
            }.observeApiError {

            }
        )
    }


    /**
     * Sends the same sorted request as getGroupMemberListAt but calls the plain member-list
     * endpoint. It never inserts the everyone row, whatever canAtAll is.
     */
    fun getGroupMemberListBySearch(imGroupId: String, page: Int, size: Int, checkMode: Boolean , keyword: String? = null, memberType: String? = null, isDeleteMember: Int? = null  , isFilterCurrentUser: Boolean = false , canAtAll: Boolean, isAt: Boolean = false, existImGroupId: String? = null) {
        val req = GroupMemberReq(imGroupId, existImGroupId, WygUserManager.getInstanceLazy().imUserId, isDeleteMember, keyword, memberType, page, size, isFilterCurrentUser, isAt, "GBK_NAME_ASC")
        manageCall(
            HttpRequestManager.getGroupMemberList(req).onSuccess {
                it?.records?.convert(checkMode)
                // This overwrites any @ list already posted, because both methods share
                // groupMemberAtPage.
                groupMemberAtPage.value = it
            }.observeError {
                groupMemberAtPage.value = null
            }.observeApiError {

            }
        )
    }

    /**
     * The result is reported only through descUpdating. True or false is posted even if the same
     * value was posted before, so observers are notified again.
     */
    fun groupDescSetting(imGroupDescReq: ImGroupDescReq) {
        manageCall(
            ImApiManager.setGroupDesc(imGroupDescReq).onSuccess {
                descUpdating.value = true
            }.observeError {
                descUpdating.value = false
            }
        )
    }

    /**
     * Searches group users by keyword through pageGroupUser. This is kept apart from the member
     * pages, so results never mix with the @ list.
     */
    fun pageGroupUser(imGroupId: String?, page: Int, size: Int, keyword: String? = null) {
        val req = GroupSearchReq(keyword, imGroupId, page, size)
        manageCall(
            HttpRequestManager.pageGroupUser(req).onSuccess {
                groupSearchPage.value = it
            }.observeError {
                groupSearchPage.value = null
            }.observeApiError {

            }
        )
    }

    fun report(req: ReportReq) {
        manageCall(
            HttpRequestManager.report(req).onSuccess {
                reportResult.value = it
            }.observeError {
                // Null here, not false, separates a failed call from a server answer of false.
                reportResult.value = null
            }
        )
    }

    fun updateGroupAvatar(imGroupAvatarReq: ImGroupAvatarReq) {
        manageCall(
            ImApiManager.updateGroupAvatar(imGroupAvatarReq).onSuccess {
                avatarUpdating.value = true
            }.observeError {
                avatarUpdating.value = false
            }
        )
    }

    /**
     * title is passed back unchanged in both outcomes, so the observer can tell whether the call
     * was a create or an invite.
     */
    fun addGroup(req : ImAddGroupReq, title: String){
        manageCall(
            HttpRequestManager.addGroup(req).onSuccess {
                addGroupResult.value = Pair(it, title)
            }.observeError {
                addGroupResult.value = Pair(null, title)
            }
        )
    }

    fun changeType(req : ChangeTypeReq){
        manageCall(
            HttpRequestManager.changeType(req).onSuccess {
                changeTypeResult.value = true
            }.observeError {
                changeTypeResult.value = false
            }
        )
    }

    fun checkJoinManualInnerGroupAuth(tenantId: String){
        manageCall(
            HttpRequestManager.checkJoinManualInnerGroupAuth(tenantId).onSuccess {
                // booleanOrFalse turns a null response into false, so this LiveData never receives
                // null.
                joinAuthResult.value = it.booleanOrFalse()
            }.observeError {
                joinAuthResult.value = false
            }
        )
    }

    fun existInGroup(req: ImExistInGroup){
        manageCall(
            HttpRequestManager.existInGroup(req).onSuccess {
                inGroupResult.value = it
            }.observeError {
                // Null on error keeps a failed check separate from a confirmed "not in group".
                inGroupResult.value = null
            }
        )
    }

    fun getGroupDetail(imGroupDetailReq: ImGroupDetailReq) {
        manageCall(
            ImApiManager.getGroupDetail(imGroupDetailReq).onSuccess {
                groupDetail.value = it
            }.observeError {
                groupDetail.value = null
            }
        )
    }

    fun getGroupMemberDetail(imGroupId: String) {
        // Asks for the current user's own member record in the given group.
        val req = GroupMemberDetailReq(imGroupId, WygUserManager.getInstanceLazy().imUserId, null, null)
        manageCall(
            HttpRequestManager.getGroupMemberDetail(req).onSuccess {
                groupMemberDetail.value = it
            }.observeError {
                groupMemberDetail.value = null
            }.observeApiError {
            }
        )
    }

    /**
     * There is no error handler, so on failure qrCode keeps its previous value and observers are
     * not notified.
     */
    fun getGroupQrCode(req: ImGetGroupQrCodeReq) {
        manageCall(
            HttpRequestManager.getGroupQrCode(req).onSuccess {
                qrCode.value = it
            }
        )
    }

    /**
     * The response is ignored and no LiveData changes, so callers cannot observe success or
     * failure here.
     */
    fun updateGroupForbiddenSetting(req: ImGroupForbiddenSettingReq) {
        manageCall(
            ImApiManager.updateGroupForbiddenSetting(req).onSuccess {
            }
        )
    }

    /**
     * Like updateGroupForbiddenSetting, this posts nothing, so any screen refresh has to come from
     * another call such as getGroupDetail.
     */
    fun updateGroupSetting(req: ImGroupSettingReq) {
        manageCall(
            ImApiManager.updateGroupSetting(req).onSuccess {
            }
        )
    }
}
