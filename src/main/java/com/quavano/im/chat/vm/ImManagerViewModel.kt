/*
 * Runs the chat, group-management and privacy-setting requests for the IM module and publishes
 * their outcomes as LiveData. Each public method gets a call object from ImApiManager or
 * HttpRequestManager, chains success and error handlers onto it, and passes it to manageCall from
 * BaseViewModel. The handlers write private fields, and observers read them through the read-only
 * LiveData properties declared at the end of the class. Several fields are written by more than
 * one method, so a value alone does not show which call produced it. Setter methods that chain no
 * handler publish nothing here.
 */
package com.quavano.im.chat.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavano.im.chat.api.ImApiManager
import com.quavano.im.contacts.repository.network.HttpRequestManager
import com.quavano.model.contact.entity.CommonPageResp
import com.quavano.model.contact.entity.req.GroupMemberReq
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.model.im.req.ImBlackListReq
import com.quavano.model.im.req.ImChatClearMessageReq
import com.quavano.model.im.req.ImChatClearReq
import com.quavano.model.im.req.ImGroupAddAdminReq
import com.quavano.model.im.req.ImGroupDeleteAdminReq
import com.quavano.model.im.req.ImGroupDissolveReq
import com.quavano.model.im.req.ImGroupSettingReq
import com.quavano.model.im.req.ImGroupTransferReq
import com.quavano.model.im.req.ImLeaveGroupReq
import com.quavano.model.im.req.ImSetNoticeAndTopReq
import com.quavano.model.im.req.ImSetReceiveMsgReq
import com.quavano.model.im.req.ImSetShowPhoneReq
import com.quavano.model.im.req.ImUpdateFriendNickReq
import com.quavano.model.im.req.ImUpdateGroupNameReq
import com.quavano.model.im.req.ImUpdateNickInGroupReq
import com.quavano.model.im.resp.ImBlackListResp
import com.quavano.model.im.resp.ImChatListMsgModel
import com.quavano.model.im.resp.ImMaskListResp
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.catchHttpError
import com.quavano.module.net.observeApiError
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess
import com.quavano.module.util.livedata.UnStickLiveData

/**
 * Assigning .value is LiveData.setValue, which LiveData only allows on the main thread, so every
 * handler below depends on being invoked there; observers that are active when a value is set are
 * notified synchronously, in the order the assignments run.
 */
class ImManagerViewModel : BaseViewModel() {

    /**
     * 转让群主
     */
    fun transferLeader(param: ImGroupTransferReq) {
        // observeError and observeApiError both publish false, so observers see true only for a
        // successful transfer and cannot tell which of the two error paths fired.
        manageCall(
            ImApiManager.instance.transferLeader(param)
                .onSuccess {
                    transferLeaderData.value = true
                }.observeError {
                    transferLeaderData.value = false
                }.observeApiError {
                    transferLeaderData.value = false
                }
        )
    }

    /**
     * 查询群成员列表
     */
    fun getGroupMemberList(param: GroupMemberReq) {
        // Success publishes the page and observeError publishes null, so observers of
        // groupMemberPage must handle a null page; the empty observeApiError block publishes
        // nothing, leaving the previous page in place.
        manageCall(
            HttpRequestManager.instance.getGroupMemberList(param)
                .onSuccess {
                    groupMemberPageData.value = it
                }.observeError {
                    groupMemberPageData.value = null
                }.observeApiError {
                }
        )
    }

    fun logOffAccount() {
        manageCall(
            ImApiManager.instance.logOff().onSuccess {
                LogUtils.e("PersonalApiManager", "logOutAccount it is $it")
                logOffResult.value = it
            }.catchHttpError {
                LogUtils.e(tag, "it is $it")
                // Only HTTP error code 10000 publishes false; for any other code caught here,
                // logOffResult keeps its previous value.
                if (it.code == 10000) {
                    logOffResult.value = false
                }
            }.observeError {
                // logOffError is set before logOffResult, so its active observers run first, and a
                // logOff observer that reads logOffError already sees the new value.
                logOffError.value = ""
                logOffResult.value = false
            }
        )
    }

    fun removeAttention(imUserId: String) {
        // Shares attentionData with saveAttention, and both publish true on success. The value
        // therefore reports whether the last follow or unfollow call succeeded, not whether the
        // user is currently followed.
        manageCall(
            ImApiManager.instance.removeAttention(imUserId)
                .onSuccess {
                    attentionData.value = true
                }.observeError {
                    attentionData.value = false
                }.observeApiError {
                    attentionData.value = false
                }
        )
    }

    fun removeBlock(userId: String) {
        // Success publishes the value returned by the call and observeError publishes null. No
        // observeApiError handler is chained, unlike the admin and attention methods. saveBlock,
        // saveBlockOther and removeBlockOther follow the same pattern with their own fields.
        manageCall(
            ImApiManager.instance.removeBlock(userId).onSuccess {
                removeBlockData.value = it
            }.observeError {
                removeBlockData.value = null
            }
        )
    }
    fun removeBlockOther(userId: String) {
        manageCall(
            ImApiManager.instance.removeBlockOther(userId).onSuccess {
                removeBlockOtherData.value = it
            }.observeError {
                removeBlockOtherData.value = null
            }
        )
    }

    /**
     * 添加管理员
     */
    fun saveAdmin(param: ImGroupAddAdminReq) {
        // Both error paths publish false, so true on adminSave means only that the add request
        // succeeded.
        manageCall(
            ImApiManager.instance.saveAdmin(param)
                .onSuccess {
                    adminSaveData.value = true
                }.observeError {
                    adminSaveData.value = false
                }.observeApiError {
                    adminSaveData.value = false
                }
        )
    }

    fun saveAttention(imUserId: String) {
        manageCall(
            ImApiManager.instance.saveAttention(imUserId)
                .onSuccess {
                    attentionData.value = true
                }.observeError {
                    attentionData.value = false
                }.observeApiError {
                    attentionData.value = false
                }
        )
    }

    fun saveBlock(userId: String) {
        manageCall(
            ImApiManager.instance.saveBlock(userId).onSuccess {
                saveBlockData.value = it
            }.observeError {
                saveBlockData.value = null
            }
        )
    }
    fun saveBlockOther(userId: String) {
        manageCall(
            ImApiManager.instance.saveBlockOther(userId).onSuccess {
                saveBlockOtherData.value = it
            }.observeError {
                saveBlockOtherData.value = null
            }
        )
    }

    fun setFriendNoticeAndTop(req: ImSetNoticeAndTopReq) {
        manageCall(
            ImApiManager.instance.setFriendNoticeAndTop(req)
                .onSuccess {
                    setFriendNoticeData.value = true
                    // This refresh is posted only after a friend's notice/top change succeeds.
                    LiveEventBus.get<Int>("im_event_chat_refresh_all").post(0)
                }
                .observeError {
                    setFriendNoticeData.value = false
                }.observeApiError {
                    setFriendNoticeData.value = false
                }
        )
    }

    /**
     * 删除管理员
     */
    fun deleteAdmin(param: ImGroupDeleteAdminReq) {
        manageCall(
            ImApiManager.instance.deleteAdmin(param)
                .onSuccess {
                    // The request's member list, which may be null, is paired with the outcome so
                    // the observer knows which members the result refers to; both error paths pair
                    // the same list with false.
                    adminDeleteData.value = Pair(param.imMemberIdList, true)
                }.observeError {
                    adminDeleteData.value = Pair(param.imMemberIdList, false)

                }.observeApiError {
                    adminDeleteData.value = Pair(param.imMemberIdList, false)
                }
        )
    }

    fun deleteMask(userId: String) {
        // deleteMask and deleteNoSeeMyDynamic both write maskDeleteResult, and only on success, so
        // after a failure observers keep the last value from either method.
        manageCall(
            ImApiManager.instance.deleteMask(userId).onSuccess {
                maskDeleteResult.value = it
            }
        )
    }

    fun deleteNoSeeMyDynamic(userId: String) {
        manageCall(
            ImApiManager.instance.deleteNoSeeMyDynamic(userId).onSuccess {
                maskDeleteResult.value = it
            }
        )
    }

    /**
     * 设置是否手机搜索
     */
    fun setIsNamePhoneSearch(isNamePhoneSearch: Boolean, imUserId: String = WygUserManager.instance.getImUserId()) {
        // The default imUserId is read from WygUserManager each time a caller omits it, so it
        // reflects the user held there at call time. No handler is chained, so the outcome is not
        // published by this class. The other single-flag setters below follow the same pattern.
        manageCall(ImApiManager.instance.setIsNamePhoneSearch(isNamePhoneSearch, imUserId))
    }

    /**
     * 解散群
     */
    fun dissolveGroup(req: ImGroupDissolveReq) {
        manageCall(
            ImApiManager.instance.dissolveGroup(req)
                .onSuccess {
                    // Only success is handled; the returned value is published to dissolveGroupId.
                    dissolveGroupData.value = it
                }
        )
    }

    /**
     * 设置是否允许陌生人发消息
     */
    fun setIsRcvStrangerMsg(isRcvStrangerMsg: Boolean, imUserId: String = WygUserManager.instance.getImUserId()) {
        manageCall(ImApiManager.instance.setIsRcvStrangerMsg(isRcvStrangerMsg, imUserId))
    }

    /**
     * 获取黑名单
     */
    fun getBlackList(req: ImBlackListReq) {
        manageCall(
            ImApiManager.instance.getBlackList(req).onSuccess {
                // Only success publishes; after a failed request blackList keeps the previous
                // list.
                blackListData.value = it
            }
        )
    }

    fun setIsReceiveMsg(req: ImSetReceiveMsgReq) {
        manageCall(ImApiManager.instance.setIsReceiveMsg(req))
    }

    fun setIsShowPhone(req: ImSetShowPhoneReq) {
        manageCall(ImApiManager.instance.setIsShowPhone(req))
    }

    fun setNoticeAndTop(req: ImSetNoticeAndTopReq) {
        manageCall(
            ImApiManager.instance.setNoticeAndTop(req).onSuccess {
                // The success value is handed to setNoticeAndTopCallback together with the
                // original request. No error handler is chained here, unlike the friend variant.
                setNoticeAndTopCallback(req, it)
            }
        )
    }

    /**
     * Routes by chat type. Only the friend branch updates setFriendNotice; both post the refresh
     * event once the change succeeds.
     */
    fun setNoticeAndTopForChat(req: ImSetNoticeAndTopReq, isGroup: Boolean) {
        if(isGroup) {
            setNoticeAndTop(req)
        } else {
            setFriendNoticeAndTop(req)
        }
    }

    fun setRequestChannel(requestChannels: List<String>, imUserId: String = WygUserManager.instance.getImUserId()) {
        manageCall(ImApiManager.instance.setRequestChannel(requestChannels, imUserId))
    }

    fun getGroupAdmin(imGroupId: String) {
        manageCall(
            ImApiManager.instance.getGroupAdmin(imGroupId).onSuccess {
                groupAdminData.value = it
            }
        )
    }

    fun setChatMsg(model: ImChatListMsgModel?) {
        // Publishes the given model without a request, paired with an empty string as the first
        // element. clearChat writes the same field with the value returned by its request, so
        // chatMsg observers receive updates from both methods.
        chatMsgData.value = Pair("", model)
    }

    fun updateGroupName(req: ImUpdateGroupNameReq) {
        manageCall(
            ImApiManager.instance.updateGroupName(req).onSuccess {
                // Publishes the name from the request, not anything from the response, so
                // observers get the value that was submitted once the call succeeds;
                // updateNickInGroup and updateRemark echo their request fields the same way.
                updateGroupNameData.value = req.groupName
            }
        )
    }

    fun getMaskList(limit: Int, offset: String?) {
        manageCall(
            ImApiManager.instance.getMaskList(limit, offset).onSuccess {
                // getMaskList and getNoSeeMyDynamicList both write maskList, and offset is passed
                // through unchanged, null included, so the last successful call of either method
                // decides what observers see.
                maskList.value = it
            }
        )
    }

    fun updateGroupSetting(req: ImGroupSettingReq) {
        manageCall(
            ImApiManager.instance.updateGroupSetting(req).onSuccess {
            }
        )
    }

    fun updateNickInGroup(req: ImUpdateNickInGroupReq) {
        manageCall(
            ImApiManager.instance.updateNickInGroup(req).onSuccess {
                updateNickInGroupData.value = req.groupRemark
            }
        )
    }

    fun updateRemark(imUpdateFriendNickReq: ImUpdateFriendNickReq) {
        manageCall(
            ImApiManager.instance.modifyRemark(imUpdateFriendNickReq).onSuccess {
                updateRemarkData.value = imUpdateFriendNickReq.friendRemark
            }
        )
    }

    fun getNoSeeMyDynamicList(limit: Int, offset: String?) {
        manageCall(
            ImApiManager.instance.getNoSeeMyDynamicList(limit, offset).onSuccess {
                maskList.value = it
            }
        )
    }

    fun memberLeaveGroup(req: ImLeaveGroupReq) {
        manageCall(
            ImApiManager.instance.memberLeaveGroup(req).onSuccess {
                // Only success publishes; the value returned by the call goes to
                // memberLeaveGroupId.
                memberLeaveGroupData.value = it
            }
        )
    }

    fun setAutoJoinIndustryGroup(isAutoJoin: Boolean, imUserId: String = WygUserManager.instance.getImUserId()) {
        manageCall(ImApiManager.instance.setAutoJoinIndustryGroup(isAutoJoin, imUserId))
    }

    fun setAutoJoinSchoolGroup(isAutoJoin: Boolean, imUserId: String = WygUserManager.instance.getImUserId()) {
        manageCall(ImApiManager.instance.setAutoJoinSchoolGroup(isAutoJoin, imUserId))
    }

    fun setBlack(black: Boolean, imUserId: String) {
        manageCall(
            ImApiManager.instance.setBlack(black, imUserId).onSuccess {
                // Publishes imUserId on success whether black is true or false, so observers learn
                // which user changed but not in which direction.
                setBlackData.value = imUserId
            }
        )
    }

    fun setIsApprove(isApprove: Boolean, imUserId: String = WygUserManager.instance.getImUserId()) {
        manageCall(ImApiManager.instance.setIsApprove(isApprove, imUserId))
    }

    fun clearChat(req: ImChatClearReq, model: ImChatListMsgModel?) {
        manageCall(
            ImApiManager.instance.clearChat(req).onSuccess { imUserId ->
                chatMsgData.value = Pair(imUserId, model)
            }
        )
    }

    fun setIsAutoJoinFellowGroup(isAutoJoin: Boolean, imUserId: String = WygUserManager.instance.getImUserId()) {
        manageCall(ImApiManager.instance.setIsAutoJoinFellowGroup(isAutoJoin, imUserId))
    }

    fun clearChatMsg(req: ImChatClearMessageReq) {
        manageCall(
            ImApiManager.instance.clearChatMsg(req).onSuccess {
                // Only success publishes; the returned value goes to clearChatMsgId.
                clearChatMsgData.value = it
            }
        )
    }

    fun setIsGroupApprove(isGroupApprove: Boolean, imUserId: String = WygUserManager.instance.getImUserId()) {
        manageCall(ImApiManager.instance.setIsGroupApprove(isGroupApprove, imUserId))
    }

    /**
     * These fields are declared after the methods. This is harmless because construction finishes
     * before any method can be called. The chat, clear, admin-list, dissolve, leave, rename,
     * remark, friend-notice and attention fields use UnStickLiveData; the rest use
     * MutableLiveData.
     */
    private val chatMsgData = UnStickLiveData<Pair<String, ImChatListMsgModel?>>()
    private val clearChatMsgData = UnStickLiveData<String>()
    private val groupAdminData = UnStickLiveData<List<GroupMemberResp>>()
    private val groupMemberPageData = MutableLiveData<CommonPageResp<GroupMemberResp>>()
    private val adminSaveData = MutableLiveData<Boolean>()
    /**
     * The first element is the imMemberIdList of the request that produced the result, so it may
     * be null.
     */
    private val adminDeleteData = MutableLiveData<Pair<ArrayList<String>?, Boolean>>()

    /**
     * 是否成功变更群主
     */
    private val transferLeaderData = MutableLiveData<Boolean>()

    /**
     * 拉黑成功 用户id
     */
    private val setBlackData = MutableLiveData<String>()

    /**
     * 解散群 群id
     */
    private val dissolveGroupData = UnStickLiveData<String>()

    private val blackListData = MutableLiveData<ImBlackListResp>()
    private val memberLeaveGroupData = UnStickLiveData<String>()
    private val updateNickInGroupData = UnStickLiveData<String>()
    private val updateGroupNameData = UnStickLiveData<String>()
    private val updateRemarkData = UnStickLiveData<String>()
    private val setFriendNoticeData = UnStickLiveData<Boolean>()

    private val attentionData = UnStickLiveData<Boolean>()
    /**
     * Unlike the private fields, these four are public MutableLiveData, so code outside this class
     * can set them as well as observe them.
     */
    val logOffResult = MutableLiveData<Boolean>()
    val logOffError = MutableLiveData<String>()
    val maskList = MutableLiveData<ImMaskListResp>()
    val maskDeleteResult = MutableLiveData<String>()
    private val saveBlockData = MutableLiveData<String>()
    private val removeBlockData = MutableLiveData<String>()
    private val saveBlockOtherData = MutableLiveData<String>()
    private val removeBlockOtherData = MutableLiveData<String>()

    /**
     * Each read-only property is initialised from a private field declared above it. Kotlin runs
     * property initialisers in declaration order, so moving any of these above its field would
     * store null.
     */
    val chatMsg: LiveData<Pair<String, ImChatListMsgModel?>> = chatMsgData
    val clearChatMsgId: LiveData<String> = clearChatMsgData
    val groupAdmin: LiveData<List<GroupMemberResp>> = groupAdminData
    val groupMemberPage: LiveData<CommonPageResp<GroupMemberResp>> = groupMemberPageData
    val adminSave: LiveData<Boolean> = adminSaveData
    val adminDelete: LiveData<Pair<ArrayList<String>?, Boolean>> = adminDeleteData
    val transferLeaderResult: LiveData<Boolean> = transferLeaderData
    val blackList: LiveData<ImBlackListResp> = blackListData

    val setBlackUserId: LiveData<String> = setBlackData

    val dissolveGroupId: LiveData<String> = dissolveGroupData

    val memberLeaveGroupId: LiveData<String> = memberLeaveGroupData

    val nickInGroupRemark: LiveData<String> = updateNickInGroupData

    val groupName: LiveData<String> = updateGroupNameData

    val friendRemark: LiveData<String> = updateRemarkData

    val setFriendNotice: LiveData<Boolean> = setFriendNoticeData

    val attention: LiveData<Boolean> = attentionData

    /**
     * saveBlockId and removeBlockId receive the values published by saveBlock and removeBlock, or
     * null after observeError; the two Other properties mirror saveBlockOther and
     * removeBlockOther.
     */
    val saveBlockId: LiveData<String> = saveBlockData
    val removeBlockId: LiveData<String> = removeBlockData
    val saveBlockOtherId: LiveData<String> = saveBlockOtherData
    val removeBlockOtherId: LiveData<String> = removeBlockOtherData

    // Read by FriendInfoActivity, which reloads the friend's info when either reports true.
    val addFriendLiveData: LiveData<Boolean> = MutableLiveData()
    val deleteFriendLiveData: LiveData<Boolean> = MutableLiveData()
}
