/*
 * Holds the state of the chat screens: the three conversation tabs (all, unread, @me), one
 * conversation's message history, media placeholders and call signalling. Each result sits in a
 * private holder, and most holders are paired with a read-only LiveData that the screens observe.
 * Network methods wrap an ImApiManager request in manageCall. The success block writes the
 * response to its holder, and the error block usually writes null or false. The tab lists are
 * ImChatListResp values whose records are changed in place and then assigned back, so observers
 * fire. Socket-driven methods update the all tab first and then copy rows into the unread and @me
 * tabs. Message history is kept outside this class in ImMessageManager.instance, keyed by group
 * id, and the fetch, send and delete methods change it there directly.
 */
package com.quavano.im.chat.vm

import android.os.Build
import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.chat.notify.ChatEventHub
import app.chat.notify.ImMessenger
import app.chat.util.ChatListUtils
import app.chat.util.DateUtils
import app.chat.util.IdGenerator
import util.DateFormatUtils
import monitor.Monitored
import com.blankj.utilcode.util.ToastUtils
import com.quavano.im.chat.api.ImApiManager
import com.quavano.im.chat.base.FileUploadManager
import com.quavano.im.chat.base.ImMessageManager
import com.quavano.model.file.MediaInfo
import com.quavano.model.im.model.CallType
import com.quavano.model.im.model.ChatMsgStatus
import com.quavano.model.im.model.UploadSource
import com.quavano.model.im.model.WsChatType
import com.quavano.model.im.model.WsReceiveCallResponseInfo
import com.quavano.model.im.model.WsReceiveUnreadCountModel
import com.quavano.model.im.model.WsReceiveUpdateGroupChatModel
import com.quavano.model.im.model.WsReceiveUpdatePersonInfo
import com.quavano.model.im.req.ChatSearchEnum
import com.quavano.model.im.req.DialogueAddOrUpdateReq
import com.quavano.model.im.req.ImArtcTokenReq
import com.quavano.model.im.req.ImChatCreateReq
import com.quavano.model.im.req.ImChatCreateTodoReq
import com.quavano.model.im.req.ImChatDeleteReq
import com.quavano.model.im.req.ImChatListCountReq
import com.quavano.model.im.req.ImChatListReq
import com.quavano.model.im.req.ImChatMsgListReq
import com.quavano.model.im.req.ImExchangePhoneApprove
import com.quavano.model.im.req.ImFriendDetailReq
import com.quavano.model.im.req.ImGroupDetailReq
import com.quavano.model.im.req.ImImageListReq
import com.quavano.model.im.req.ImMessageAckReq
import com.quavano.model.im.req.ImMessageCollectListReq
import com.quavano.model.im.req.ImMessageCollectListResp
import com.quavano.model.im.req.ImMessageIdListReq
import com.quavano.model.im.req.ImOssSaveFilesReq
import com.quavano.model.im.req.ImPhoneApplyReq
import com.quavano.model.im.req.ImPositionMessageReq
import com.quavano.model.im.req.ImPunchInReq
import com.quavano.model.im.req.ImReplyMessageDetailReq
import com.quavano.model.im.req.ImSystemMsgProcessReq
import com.quavano.model.im.req.SendResumeReq
import com.quavano.model.im.resp.ChangePathResp
import com.quavano.model.im.resp.ChatTabResp
import com.quavano.model.im.resp.DerivedFile
import com.quavano.model.im.resp.ImArtcTokenResp
import com.quavano.model.im.resp.ImAtListAndAckSequenceResp
import com.quavano.model.im.resp.ImChatCreateResp
import com.quavano.model.im.resp.ImChatFriendDetailResp
import com.quavano.model.im.resp.ImChatGroupDetailResp
import com.quavano.model.im.resp.ImChatListCountResp
import com.quavano.model.im.resp.ImChatListMsgModel
import com.quavano.model.im.resp.ImChatListResp
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.ImImageListResp
import com.quavano.model.im.resp.MessageDerivedResp
import com.quavano.model.im.resp.MsgContentType
import com.quavano.model.im.resp.TencentConfigResp
import com.quavano.module.manager.WygUserManager
import com.quavano.module.net.BaseViewModel
import com.quavano.module.net.observeError
import com.quavano.module.net.onSuccess
import com.quavano.module.util.livedata.UnStickLiveData
import com.quavano.view.kotlinextension.booleanOrFalse
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.longOrZero
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

/**
 * Most state below follows one pattern: a private MutableLiveData that only this class writes,
 * plus a public LiveData alias of the same object for observers. chatMsgListResult is internal
 * rather than private, and tencentConfig and imUserId have no public alias.
 */
class ImViewModel : BaseViewModel() {

    /**
     * 所有会话列表
     */
    private val allChatList = MutableLiveData<ImChatListResp?>()
    /**
     * The all tab's records are changed in place by the add, remove and update methods below, and
     * then assigned back. Observers therefore often receive the same response instance again after
     * a change.
     */
    val allChatListLive: LiveData<ImChatListResp?> = allChatList

    /**
     * 未读会话列表
     */
    private val unreadChatList = MutableLiveData<ImChatListResp?>()
    val unreadChatListLive: LiveData<ImChatListResp?> = unreadChatList

    /**
     * 有@的会话列表
     */
    private val atMeChatList = MutableLiveData<ImChatListResp?>()
    val atMeChatListLive: LiveData<ImChatListResp?> = atMeChatList

    /**
     * 处理ws状态的flag
     */
    private val allGroupStatusFlag = MutableLiveData<Boolean?>()
    /**
     * Set to true by updateGroupChat when a socket update has a false or null groupStatus for a
     * chat that is already in the all tab. No code in this class ever writes false here.
     */
    val allGroupStatusFlagLive: LiveData<Boolean?> = allGroupStatusFlag

    private val unreadGroupStatusFlag = MutableLiveData<Boolean?>()
    /**
     * Unread-tab counterpart of allGroupStatusFlag, raised only by updateUnreadGroupChat.
     */
    val unreadGroupStatusFlagLive: LiveData<Boolean?> = unreadGroupStatusFlag

    private val atMeGroupStatusFlag = MutableLiveData<Boolean?>()
    val atMeGroupStatusFlagLive: LiveData<Boolean?> = atMeGroupStatusFlag

    /**
     * 会话页列表数量
     */
    private val chatListCounts = MutableLiveData<List<ImChatListCountResp>?>()
    val chatListCountsLive: LiveData<List<ImChatListCountResp>?> = chatListCounts

    /**
     * 创建会话结果
     */
    private val createChatResult = MutableLiveData<ImChatCreateResp?>()
    val createChatResultLive: LiveData<ImChatCreateResp?> = createChatResult

    /**
     * 创建Todo会话结果
     */
    private val chatCreateTodoResult = MutableLiveData<String?>()
    val chatCreateTodoResultLive: LiveData<String?> = chatCreateTodoResult

    /**
     * 获取待办路径
     */
    private val todoPath = MutableLiveData<String?>()
    val todoPathLive: LiveData<String?> = todoPath

    /**
     * 获取群组详情
     */
    private val groupDetail = MutableLiveData<ImChatGroupDetailResp?>()
    val groupDetailLive: LiveData<ImChatGroupDetailResp?> = groupDetail

    /**
     * 获取好友详情
     */
    private val friendDetail = MutableLiveData<ImChatFriendDetailResp?>()
    val friendDetailLive: LiveData<ImChatFriendDetailResp?> = friendDetail

    /**
     * 是否显示发送简历按钮
     */
    private val sendResumeButtonShow = MutableLiveData<Boolean?>()
    val sendResumeButtonShowLive: LiveData<Boolean?> = sendResumeButtonShow

    /**
     * 删除消息的请求数据
     */
    private val deleteMessageReq = UnStickLiveData<ImChatDeleteReq?>()
    /**
     * Carries the request that succeeded, not a server response. deleteChatMessages takes this
     * same type and removes those message ids from ImMessageManager.
     */
    val deleteMessageReqLive: LiveData<ImChatDeleteReq?> = deleteMessageReq

    /**
     * 回复消息详情
     */
    private val replyMessageDetail = MutableLiveData<ImChatMsgModel?>()
    val replyMessageDetailLive: LiveData<ImChatMsgModel?> = replyMessageDetail

    /**
     * 语音转文字的结果
     */
    private val voiceToTextResult = UnStickLiveData<Triple<Int, String?, Boolean>?>() //int-position，String-结果，Boolean-是否有文本
    /**
     * voiceToText fills this holder. A failed call gives a null text with false. An empty server
     * text gives an empty string with false. Text that is already known is passed back with true.
     */
    val voiceToTextResultLive: LiveData<Triple<Int, String?, Boolean>?> = voiceToTextResult

    /**
     * 获取当前聊天窗口下所有图片
     */
    private val imageList = MutableLiveData<List<ImImageListResp>?>()
    val imageListLive: LiveData<List<ImImageListResp>?> = imageList

    /**
     * 获取@列表和ack序列
     */
    private val atListAndAckSequence = MutableLiveData<ImAtListAndAckSequenceResp?>()
    val atListAndAckSequenceLive: LiveData<ImAtListAndAckSequenceResp?> = atListAndAckSequence


    /**
     * 获取聊天列表结果
     */
    internal val chatMsgListResult = MutableLiveData<Pair<List<ImChatMsgModel>, Boolean>?>()
    /**
     * Internal visibility lets other code in the same module set this holder. fetchChatMsgList
     * writes its pages into ImMessageManager instead of into this holder.
     */
    val chatMsgListResultLive: LiveData<Pair<List<ImChatMsgModel>, Boolean>?> = chatMsgListResult


    /**
     * 交换电话返回结果
     */
    private val phoneApplyResult = MutableLiveData<Any?>()
    val phoneApplyResultLive: LiveData<Any?> = phoneApplyResult

    /**
     * 同意、拒绝，交换电话返回结果
     */
    private val exchangePhoneApproveResult = MutableLiveData<Any?>()
    /**
     * A failed call writes null here, just as phoneApplyResult does for its own request.
     */
    val exchangePhoneApproveResultLive: LiveData<Any?> = exchangePhoneApproveResult

    /**
     * 收藏列表
     */
    private val messageCollectList = MutableLiveData<ImMessageCollectListResp?>()
    val messageCollectListLive: LiveData<ImMessageCollectListResp?> = messageCollectList

    /**
     * 添加收藏返回结果
     */
    private val messageCollectSaveResult = UnStickLiveData<Boolean?>()
    /**
     * Written on both paths, true on success and false on failure, so an observer always gets an
     * outcome for each save.
     */
    val messageCollectSaveResultLive: LiveData<Boolean?> = messageCollectSaveResult

    /**
     * 移除收藏结果
     */
    private val messageCollectRemoveResult = UnStickLiveData<Boolean?>()
    val messageCollectRemoveResultLive: LiveData<Boolean?> = messageCollectRemoveResult


    /**
     * 打卡结果
     */
    private val punchInResult = MutableLiveData<Boolean?>()
    val punchInResultLive: LiveData<Boolean?> = punchInResult


    /**
     * 撤回消息结果
     */
    private val retractMessageResult = MutableLiveData<Boolean?>()
    val retractMessageResultLive: LiveData<Boolean?> = retractMessageResult

    /**
     * 更改文件地址结果
     */
    private val changeFilePath = MutableLiveData<ChangePathResp?>()
    val changeFilePathLive: LiveData<ChangePathResp?> = changeFilePath

    /**
     * 系统信息-处理完毕的列表position
     */
    private val systemMessagePosition = MutableLiveData<Int?>()
    /**
     * Holds the adapter position that was passed to systemMessageProcess once the server accepts
     * it, or null after a failure.
     */
    val systemMessagePositionLive: LiveData<Int?> = systemMessagePosition

    /**
     * AI机器人功能开关
     */
    private val appFuncSwitch = MutableLiveData<Boolean?>()
    /**
     * False whenever the call fails or the body is null, because booleanOrFalse maps null to
     * false.
     */
    val appFuncSwitchLive: LiveData<Boolean?> = appFuncSwitch

    /**
     * im - 腾讯配置
     */
    private val tencentConfig = MutableLiveData<TencentConfigResp?>()

    /**
     * im - userId
     */
    private val imUserId = MutableLiveData<String?>()

    /**
     * 消息-tab列表
     */
    private val chatTabList = MutableLiveData<List<ChatTabResp>?>()
    val chatTabListLive: LiveData<List<ChatTabResp>?> = chatTabList

    /**
     * 选中的会话位置
     */
    private val selectedChatPosition = MutableLiveData<Pair<Int, ImChatListMsgModel>?>()
    /**
     * Only setSelectedChatPosition writes this. The pair keeps the tapped index together with its
     * row model, so an observer needs no second lookup.
     */
    val selectedChatPositionLive: LiveData<Pair<Int, ImChatListMsgModel>?> = selectedChatPosition

    /**
     * 获取artc token结果
     */
    private val artcTokenResult = MutableLiveData<Pair<ImArtcTokenResp?, WsReceiveCallResponseInfo?>?>()
    /**
     * The second element repeats the call info passed to fetchArtcToken. An observer gets it back
     * together with either the token or, after a failure, a null first element.
     */
    val artcTokenResultLive: LiveData<Pair<ImArtcTokenResp?, WsReceiveCallResponseInfo?>?> = artcTokenResult


    /**
     * A failure writes null, so data from a group fetched earlier does not stay in place for the
     * current group.
     */
    fun fetchAtListAndAckSequence(imGroupId: String) {
        manageCall(
            ImApiManager.atListAndAckSequence(imGroupId).onSuccess {
                atListAndAckSequence.value = it
            }.observeError {
                atListAndAckSequence.value = null
            }
        )
    }

    /**
     * ImImageListReq takes its arguments by position: downSize, groupId, messageId, the literal
     * "HAS_IMG_VIDEO", upSize, chooseCurrentMessage. Swapping downSize and upSize at this call
     * would swap them in the request.
     */
    fun fetchImageList(groupId: String, messageId: String, chooseCurrentMessage: Boolean, downSize: Int, upSize: Int) {
        val imageListReq = ImImageListReq(
            downSize, groupId, messageId, "HAS_IMG_VIDEO", upSize, chooseCurrentMessage
        )
        manageCall(
            ImApiManager.getImageList(imageListReq).onSuccess {
                imageList.value = it
            }.observeError {
                imageList.value = null
            }
        )
    }

    /**
     * There is no error block, so a failed request leaves the previous reply detail published.
     */
    fun fetchReplyMessageDetail(imReplyMessageDetailReq: ImReplyMessageDetailReq) {
        manageCall(
            ImApiManager.getReplyMessageDetail(imReplyMessageDetailReq).onSuccess {
                replyMessageDetail.value = it
            }
        )
    }

    /**
     * Publishes the same request object, and only on success. The error block is empty, so a
     * failed delete emits nothing and no local removal is triggered through this holder.
     */
    fun deleteMessage(deleteReq: ImChatDeleteReq) {
        manageCall(
            ImApiManager.deleteMessage(deleteReq).onSuccess {
                deleteMessageReq.value = deleteReq
            }.observeError {

            }
        )
    }

    fun messageCollectSave(req: ImMessageIdListReq) {
        manageCall(
            ImApiManager.messageCollectSave(req).onSuccess {
                messageCollectSaveResult.value = true
            }.observeError {
                messageCollectSaveResult.value = false
            }
        )
    }

    fun messageCollectRemove(req: ImMessageIdListReq) {
        manageCall(
            ImApiManager.messageCollectRemove(req).onSuccess {
                messageCollectRemoveResult.value = true
            }.observeError {
                messageCollectRemoveResult.value = false
            }
        )
    }

    fun exchangePhoneApprove(@Monitored req: ImExchangePhoneApprove) {
        manageCall(
            ImApiManager.exchangePhoneApprove(req).onSuccess {
                exchangePhoneApproveResult.value = it
            }.observeError {
                exchangePhoneApproveResult.value = null
            }
        )
    }

    fun phoneApply(@Monitored req: ImPhoneApplyReq) {
        manageCall(
            ImApiManager.phoneApply(req).onSuccess {
                phoneApplyResult.value = it
            }.observeError {
                phoneApplyResult.value = null
            }
        )
    }

    fun messageCollectList(req: ImMessageCollectListReq) {
        manageCall(
            ImApiManager.messageCollectList(req).onSuccess {
                // 收藏列表以 messageId 作为 id
                it?.list?.forEach { item ->
                    item.id = item.messageId
                }
                // Published after every item's id has been rewritten, so observers only see ids
                // that equal the messageId values.
                messageCollectList.value = it
            }.observeError {
                messageCollectList.value = null
            }
        )
    }

    /**
     * The success path passes the server's Boolean through, and the failure path forces false.
     * retractMessage below follows the same pattern.
     */
    fun punchIn(req: ImPunchInReq) {
        manageCall(
            ImApiManager.punchIn(req).onSuccess {
                punchInResult.value = it
            }.observeError {
                punchInResult.value = false
            }
        )
    }

    fun retractMessage(messageId: String) {
        manageCall(
            ImApiManager.retractMessage(messageId).onSuccess {
                retractMessageResult.value = it
            }.observeError {
                retractMessageResult.value = false
            }
        )
    }

    fun fetchChangeFilePath() {
        manageCall(
            ImApiManager.getChangeFilePath().onSuccess {
                changeFilePath.value = it
            }.observeError {
                changeFilePath.value = null
            }
        )
    }

    /**
     * position is not sent to the server. It is only echoed back through systemMessagePosition
     * once processing succeeds, so the caller can refresh that one row.
     */
    fun systemMessageProcess(req: ImSystemMsgProcessReq, position: Int) {
        manageCall(
            ImApiManager.systemMessageProcess(req).onSuccess {
                // The toast text is it.toString(). A null body is therefore shown as the text
                // "null".
                ToastUtils.showShort(it.toString())
                systemMessagePosition.value = position
            }.observeError {
                systemMessagePosition.value = null
            }
        )
    }

    fun fetchArtcToken(imGroupId: String?, channel: String?, isCreateChannel: Boolean, wsReceiveCallResponseInfo: WsReceiveCallResponseInfo?) {
        // A null channel is sent as an empty string, while imGroupId is passed as is and may be
        // null.
        val artcTokenReq = ImArtcTokenReq(channel ?: "", imGroupId, isCreateChannel)
        manageCall(
            ImApiManager.getArtcToken(artcTokenReq).onSuccess {
                artcTokenResult.value = Pair(it, wsReceiveCallResponseInfo)
            }.observeError {
                artcTokenResult.value = Pair(null, wsReceiveCallResponseInfo)
            }
        )
    }

    /**
     * Asks for the "aiRobot" switch only. Any other feature switch needs its own call.
     */
    fun fetchAppFuncSwitch() {
        manageCall(
            ImApiManager.getAppFuncSwitch("aiRobot").onSuccess {
                appFuncSwitch.value = it.booleanOrFalse
            }.observeError {
                appFuncSwitch.value = false
            }
        )
    }

    /**
     * The result goes into imUserId, which has no public alias here. There is no error block, so a
     * failure keeps the old value.
     */
    fun fetchImUserId() {
        manageCall(
            ImApiManager.getImUserId().onSuccess {
                imUserId.value = it
            }
        )
    }

    fun fetchTabList() {
        manageCall(
            ImApiManager.getChatTab().onSuccess {
                chatTabList.value = it
            }.observeError {
                chatTabList.value = null
            }
        )
    }

    /**
     * A failure hides the button by writing false, rather than leaving the last group's answer in
     * place.
     */
    fun fetchShowSendResumeButton(imGroupId: String) {
        manageCall(
            ImApiManager.getShowSendResumeButton(imGroupId).onSuccess {
                sendResumeButtonShow.value = it
            }.observeError {
                sendResumeButtonShow.value = false
            }
        )
    }

    /**
     * No success or error handler is attached, so callers get no result and no holder changes.
     */
    fun dialogueAddOrUpdate(dialogueAddOrUpdateReq: DialogueAddOrUpdateReq) {
        manageCall(ImApiManager.dialogueAddOrUpdate(dialogueAddOrUpdateReq))
    }

    /**
     * On success the response goes to ImViewModelSaveFilesHandler. The handler is built with
     * msgType and the optional clientMessageId and then called with the response. There is no
     * error block.
     */
    fun saveFiles(msgType: String, req: ImOssSaveFilesReq, clientMessageId: String? = null) {
        manageCall(
            ImApiManager.saveFiles(req).onSuccess {
                Log.e("ImViewModel", "saveFiles: $msgType $clientMessageId")
                ImViewModelSaveFilesHandler(msgType, clientMessageId)(it)
            }
        )
    }

    fun sendResume(req: SendResumeReq) {
        manageCall(
            ImApiManager.sendResume(req).onSuccess {
            }
        )
    }

    /**
     * The response handler receives the optional flag, the original request and this ViewModel,
     * and is then called with the response. The error block is empty.
     */
    fun positionMessage(imPositionMessageReq: ImPositionMessageReq, isPositionMsg: Boolean? = null) {
        manageCall(
            ImApiManager.positionMessage(imPositionMessageReq).onSuccess {
                ImViewModelPositionMessageHandler(isPositionMsg, imPositionMessageReq, this)(it)
            }.observeError {

            }
        )
    }

    /**
     * Loads one page of a group's history into ImMessageManager, not into chatMsgListResult.
     * Screens therefore see the page through the message store.
     */
    fun fetchChatMsgList(
        imChatMsgListReq: ImChatMsgListReq,
        checkMode: Boolean,
        isRefresh: Boolean,
        lastUnreadMsgSequence: String?,
        isNewMsg: Boolean? = false
    ) {
        manageCall(
            ImApiManager.getChatMsgList(imChatMsgListReq).onSuccess { page ->
                val list = page.records
                // A request with no imGroupId drops the page before any visibility change or store
                // change.
                val groupId = imChatMsgListReq.imGroupId ?: return@onSuccess
                // Copies the caller's checkMode onto every record in the page before it is stored.
                list?.forEach { it.visibility = checkMode }
                // Only a refresh that is not a new-message load clears the group first, because
                // booleanOrFalse turns null into false. Example: isRefresh=true with isNewMsg=null
                // cleans and then adds. isRefresh=true with isNewMsg=true only adds.
                if (isRefresh && !isNewMsg.booleanOrFalse) {
                    ImMessageManager.instance.clean(groupId)
                }
                if (list != null) {
                    ImMessageManager.instance.addMessagesIgnoreDuplicates(groupId, list)
                }
            }.observeError {

            }
        )
    }

    /**
     * Each call fills exactly one tab, chosen by type. The fetched records are pushed to
     * ChatEventHub.updateChatList first, whatever the tab. A failure nulls only that tab.
     */
    fun fetchChatList(imChatListReqParam: ImChatListReq, type: ChatSearchEnum) {
        manageCall(
            ImApiManager.getChatList(imChatListReqParam).onSuccess {
                ChatEventHub.updateChatList(it.records)
                when (type) {
                    ChatSearchEnum.ALL -> allChatList.value = it
                    ChatSearchEnum.UNREAD -> unreadChatList.value = it
                    ChatSearchEnum.AT_ME -> atMeChatList.value = it
                }
            }.observeError {
                when (type) {
                    ChatSearchEnum.ALL -> allChatList.value = null
                    ChatSearchEnum.UNREAD -> unreadChatList.value = null
                    ChatSearchEnum.AT_ME -> atMeChatList.value = null
                }
            }
        )
    }

    private fun fetchChatByGroupId(imGroupId: String) {
        manageCall(
            ImApiManager.getChatByGroupId(imGroupId).onSuccess { chat ->
                if (chat == null) return@onSuccess
                val resp = allChatList.value
                // The row is added at the head only if no row with that groupId exists. If the all
                // tab was never loaded, its null response means nothing is added.
                val existingItem = resp?.records?.firstOrNull { it.groupId == chat.groupId }
                if (existingItem == null) resp?.records?.add(0, chat)
                // A chat goes to the unread tab when isNotice is null or true and unreadCount is
                // above 0. Example: isNotice=false with 5 unread stays out. isNotice=null with 5
                // unread goes in. A null count counts as 0.
                if ((chat.isNotice == null || chat.isNotice.booleanOrFalse) && chat.unreadCount.longOrZero > 0) {
                    val unreadResp = unreadChatList.value
                    val unreadItem = unreadResp?.records?.firstOrNull { it.groupId == chat.groupId }
                    if (unreadItem == null) unreadResp?.records?.add(0, chat)
                    // Reassigned even when the row was already present, so the unread tab is
                    // re-sorted through ChatListUtils.sortTopAndTime on every fetch that passes
                    // the check above.
                    unreadChatList.value = unreadResp?.let { ChatListUtils.sortTopAndTime(it) }
                }
                Log.e(tag, "initObserver:8 $allChatList")
                // The all tab is published after the unread tab, so its observers are notified
                // last.
                allChatList.value = resp?.let { ChatListUtils.sortTopAndTime(it) }
            }.observeError {

            }
        )
    }

    fun setSelectedChatPosition(position: Int, data: ImChatListMsgModel) {
        selectedChatPosition.value = Pair(position, data)
    }

    /**
     * A null unreadSum is forwarded to ChatEventHub as 0.
     */
    private fun updateUnreadSum(resp: ImChatListMsgModel) {
        ChatEventHub.updateUnreadSum(resp.unreadSum.longOrZero)
    }

    fun clearGroupMessages(groupId: String?) {
        if (groupId == null) return
        ImMessageManager.instance.clean(groupId)
    }

    /**
     * Shows a media message before its upload is done. For IMG, FILE and VOICE_NEW it generates
     * one client id and builds a WAIT-status model that points at the local file. It queues the
     * upload under that id, sends a message through ImMessenger with that id, and appends the
     * placeholder to the group's stored history. VIDEO_NEW uses two models. Other content types
     * and a null groupId do nothing.
     */
    fun sendPlaceholderMsg(groupId: String?, type: MsgContentType, mediaInfo: MediaInfo) {
        if (groupId == null) return
        when (type) {
            MsgContentType.IMG -> {
                // This id is used as the placeholder's clientMessageId, as the upload task id and
                // as the outgoing message id, so all three refer to one message.
                val messageId = IdGenerator.generateId()
                // The created text is the current time formatted, parsed back and formatted again
                // with yyyy-MM-dd HH:mm:ss. createdLong keeps the raw milliseconds as a string. Of
                // the single-file branches, only IMG sets createdLong.
                val origin = mediaInfo

                // 1. 构建占位消息
                val msg = ImChatMsgModel(
                    contentType = MsgContentType.IMG.name,
                    created = DateUtils.formatDate(
                        DateFormatUtils.parseDate(
                            DateFormatUtils.formatMillis(System.currentTimeMillis()),
                            "yyyy-MM-dd HH:mm:ss"
                        ),
                        "yyyy-MM-dd HH:mm:ss"
                    ),
                    localUrl = origin.mediaUrl,
                    groupId = groupId,
                    senderAvatar = WygUserManager.instance.userInfo?.personalInfoVo?.avatar,
                    senderId = WygUserManager.instance.imUserId,
                    senderName = WygUserManager.instance.userInfo?.personalInfoVo?.username,
                    isAt = false,
                    isAttention = false,
                    width = origin.width,
                    height = origin.height,
                    sendStatus = ChatMsgStatus.WAIT,
                    clientMessageId = messageId,
                    createdLong = System.currentTimeMillis().toString()
                )

                //2. 启动异步上传
                val list: MutableList<MediaInfo> = ArrayList()
                list.add(origin)
                // apply sets source on the same msg object that is stored below, so the stored
                // placeholder also carries IM_IMAGE.
                FileUploadManager.getInstance().addUploadTask(list, msg.apply { source = UploadSource.IM_IMAGE }, messageId, groupId)

                // 3. 发送消息
                Log.e(tag, "sendPlaceholderMsg: 111")
                // The message is built with an empty first argument and the generated id. The
                // upload was only just queued, so no remote URL is available at this point.
                ImMessenger.sendChatMessage(
                    ImMessenger.buildImageMessage("", arrayListOf(groupId), null, true, messageId)
                )
                // Stored after the send, at the end of the group's local history, still in WAIT
                // status.
                ImMessageManager.instance.addMessageToLast(groupId, msg)
            }

            MsgContentType.FILE -> {
                val messageId = IdGenerator.generateId()
                // Same steps as IMG, but with FILE content type, IM_FILE source, buildFileMessage
                // for the send, and no createdLong.
                val origin = mediaInfo

                // 1. 构建占位消息
                val msg = ImChatMsgModel(
                    contentType = MsgContentType.FILE.name,
                    created = DateUtils.formatDate(
                        DateFormatUtils.parseDate(
                            DateFormatUtils.formatMillis(System.currentTimeMillis()),
                            "yyyy-MM-dd HH:mm:ss"
                        ),
                        "yyyy-MM-dd HH:mm:ss"
                    ),
                    localUrl = origin.mediaUrl,
                    groupId = groupId,
                    senderAvatar = WygUserManager.instance.userInfo?.personalInfoVo?.avatar,
                    senderId = WygUserManager.instance.imUserId,
                    senderName = WygUserManager.instance.userInfo?.personalInfoVo?.username,
                    isAt = false,
                    isAttention = false,
                    width = origin.width,
                    height = origin.height,
                    sendStatus = ChatMsgStatus.WAIT,
                    clientMessageId = messageId
                )

                //2. 启动异步上传
                val list: MutableList<MediaInfo> = ArrayList()
                list.add(origin)
                // As in the image branch, apply marks the stored placeholder itself with IM_FILE.
                FileUploadManager.getInstance().addUploadTask(list, msg.apply { source = UploadSource.IM_FILE }, messageId, groupId)

                // 3. 发送消息
                ImMessenger.sendChatMessage(
                    ImMessenger.buildFileMessage("", arrayListOf(groupId), null, true, messageId)
                )
                ImMessageManager.instance.addMessageToLast(groupId, msg)
            }

            MsgContentType.VOICE_NEW -> {
                // Voice placeholders take fileTime from the media duration as text and have no
                // width or height. They are sent with buildFileMessage, the same builder that FILE
                // uses.
                val messageId = IdGenerator.generateId()
                val origin = mediaInfo

                // 1. 构建占位消息
                val msg = ImChatMsgModel(
                    contentType = MsgContentType.VOICE_NEW.name,
                    created = DateUtils.formatDate(
                        DateFormatUtils.parseDate(
                            DateFormatUtils.formatMillis(System.currentTimeMillis()),
                            "yyyy-MM-dd HH:mm:ss"
                        ),
                        "yyyy-MM-dd HH:mm:ss"
                    ),
                    fileTime = origin.duration.toString(),
                    localUrl = origin.mediaUrl,
                    groupId = groupId,
                    senderAvatar = WygUserManager.instance.userInfo?.personalInfoVo?.avatar,
                    senderId = WygUserManager.instance.imUserId,
                    senderName = WygUserManager.instance.userInfo?.personalInfoVo?.username,
                    isAt = false,
                    isAttention = false,
                    sendStatus = ChatMsgStatus.WAIT,
                    clientMessageId = messageId
                )

                //2. 启动异步上传
                val list: MutableList<MediaInfo> = ArrayList()
                list.add(origin)
                // The upload task is tagged IM_VOICE through the same apply-on-msg pattern.
                FileUploadManager.getInstance().addUploadTask(list, msg.apply { source = UploadSource.IM_VOICE }, messageId, groupId)

                // 3. 发送消息
                ImMessenger.sendChatMessage(
                    ImMessenger.buildFileMessage("", arrayListOf(groupId), null, true, messageId)
                )
                ImMessageManager.instance.addMessageToLast(groupId, msg)
            }

            MsgContentType.VIDEO_NEW -> {
                // Video uses two local models. A VIDEO_THUMBNAIL model with an empty
                // clientMessageId drives the thumbnail upload. A VIDEO_NEW model carries the
                // generated id and is the one stored and sent.
                var messageId = IdGenerator.generateId()
                val origin = mediaInfo
                // Computed once, so both models share the same created text and the same
                // createdLong (msHead).
                val sendTime = DateUtils.formatDate(
                    DateFormatUtils.parseDate(
                        DateFormatUtils.formatMillis(System.currentTimeMillis()),
                        "yyyy-MM-dd HH:mm:ss"
                    ),
                    "yyyy-MM-dd HH:mm:ss"
                )
                val msHead = System.currentTimeMillis().toString()

                // 1. 构建【缩略图消息】
                val derivedFile = DerivedFile(thumbnailImgUrl = mediaInfo.thumbnailUrl)
                // Places the local thumbnail path inside messageDerivedResp.derivedFile of the
                // thumbnail-upload model.
                val messageDerivedResp = MessageDerivedResp(derivedFile = derivedFile)
                val msg = ImChatMsgModel(
                    contentType = MsgContentType.VIDEO_THUMBNAIL.name,
                    created = sendTime,
                    localUrl = origin.mediaUrl,
                    groupId = groupId,
                    senderAvatar = WygUserManager.instance.userInfo?.personalInfoVo?.avatar,
                    senderId = WygUserManager.instance.imUserId,
                    senderName = WygUserManager.instance.userInfo?.personalInfoVo?.username,
                    isAt = false,
                    isAttention = false,
                    width = origin.width,
                    height = origin.height,
                    sendStatus = ChatMsgStatus.WAIT,
                    clientMessageId = "",
                    createdLong = msHead,
                    messageDerivedResp = messageDerivedResp
                )
                //2. 启动异步上传
                val list: MutableList<MediaInfo> = ArrayList()
                list.add(origin)

                // 视频缩略图不为空时，上传缩略图
                if (list.size == 1) {
                    // The thumbnail upload is queued with a null message id, and only when the
                    // media has a thumbnail path. Without one, no thumbnail upload happens, but
                    // the VIDEO_NEW placeholder is still sent and stored.
                    val mediaPath = list[0].thumbnailUrl
                    if (!mediaPath.isNullOrEmpty()) {
                        FileUploadManager.getInstance().addUploadTask(list, msg.apply { source = UploadSource.IM_VIDEO_THUMBNAIL }, null, groupId)
                    }
                }

                // 3. 构建【视频占位消息】并启动异步上传视频
                val thumbnailDerivedFile = DerivedFile(thumbnailImgUrl = mediaInfo.thumbnailUrl)
                // A separate DerivedFile and MessageDerivedResp are built for the VIDEO_NEW model,
                // so the two models do not share these objects.
                val thumbnailMessageDerivedResp = MessageDerivedResp(derivedFile = thumbnailDerivedFile)
                // This model has the generated clientMessageId, so later updates that look it up
                // by that id, such as addSendMsg, find this entry.
                var thumbnailMsg = ImChatMsgModel(
                    contentType = MsgContentType.VIDEO_NEW.name,
                    created = sendTime,
                    localUrl = origin.mediaUrl,
                    groupId = groupId,
                    senderAvatar = WygUserManager.instance.userInfo?.personalInfoVo?.avatar,
                    senderId = WygUserManager.instance.imUserId,
                    senderName = WygUserManager.instance.userInfo?.personalInfoVo?.username,
                    isAt = false,
                    isAttention = false,
                    width = origin.width,
                    height = origin.height,
                    sendStatus = ChatMsgStatus.WAIT,
                    clientMessageId = messageId, // 关键
                    createdLong = msHead,
                    messageDerivedResp = thumbnailMessageDerivedResp
                )

                // MainScope() creates a new scope that is not cancelled with this ViewModel, so
                // the launched work outlives it. The handler receives the list, the model and the
                // id wrapped in Ref.ObjectRef holders, and is called with the coroutine scope.
                MainScope().launch {
                    ImViewModelSendPlaceholderMsgHandler(list, Ref.ObjectRef<ImChatMsgModel>().apply { element = thumbnailMsg }, Ref.ObjectRef<String>().apply { element = messageId }, groupId)(this)
                }

                // 4. 发送消息
                ImMessenger.sendChatMessage(
                    ImMessenger.buildVideoMessage("", arrayListOf(groupId), null, true, messageId, "")
                )
                // Only the VIDEO_NEW model is stored, so the history shows one entry for the
                // video. The thumbnail model is used only for its upload.
                ImMessageManager.instance.addMessageToLast(groupId, thumbnailMsg)
            }

            else -> Unit
        }
    }

    /**
     * 从本地移除已删除的消息
     */
    fun deleteChatMessages(imChatDeleteReq: ImChatDeleteReq?) {
        if (imChatDeleteReq == null) return
        imChatDeleteReq.let {
            val imGroupId = it.imGroupId
            if (imGroupId != null) {
                run {
                    // Removes the request's messageIdList from the group, then clears the group's
                    // checked state, in that order. A request without imGroupId does nothing.
                    ImMessageManager.instance.cleanById(imGroupId, imChatDeleteReq.messageIdList)
                    ImMessageManager.instance.cleanMsgChecked(imGroupId)
                }
            }
        }
    }

    /**
     * 从各列表中移除对应groupId的会话
     */
    fun removeChatByGroupId(groupId: String?) {
        // A null or empty id returns early. In each tab the first row with the id is removed. When
        // no row matches, remove gets null and leaves the list unchanged. Each tab is reassigned
        // either way, so observers fire even when nothing changed.
        if (groupId.isNullOrEmpty()) return

        val allResp = allChatList.value
        allResp?.records?.let { records ->
            records.remove(records.firstOrNull { it.groupId == groupId })
        }
        allChatList.value = allResp

        val unreadResp = unreadChatList.value
        unreadResp?.records?.let { records ->
            records.remove(records.firstOrNull { it.groupId == groupId })
        }
        unreadChatList.value = unreadResp

        val atMeResp = atMeChatList.value
        atMeResp?.records?.let { records ->
            records.remove(records.firstOrNull { it.groupId == groupId })
        }
        atMeChatList.value = atMeResp
    }

    /**
     * The error block writes null, so a failed lookup clears any detail shown for an earlier
     * group. fetchFriendDetail behaves the same.
     */
    fun fetchGroupDetail(imGroupDetailReq: ImGroupDetailReq) {
        manageCall(
            ImApiManager.getGroupDetail(imGroupDetailReq).onSuccess {
                groupDetail.value = it
            }.observeError {
                groupDetail.value = null
            }
        )
    }

    fun fetchFriendDetail(imFriendDetailReq: ImFriendDetailReq) {
        manageCall(
            ImApiManager.getFriendDetail(imFriendDetailReq).onSuccess {
                friendDetail.value = it
            }.observeError {
                friendDetail.value = null
            }
        )
    }

    fun fetchTodoPath(url: String) {
        manageCall(
            ImApiManager.getTodoPath(url).onSuccess {
                todoPath.value = it
            }.observeError {
                todoPath.value = null
            }
        )
    }

    fun createChatTodo(imChatCreateTodoReq: ImChatCreateTodoReq) {
        manageCall(
            ImApiManager.chatCreateTodo(imChatCreateTodoReq).onSuccess {
                chatCreateTodoResult.value = it
            }.observeError {
                chatCreateTodoResult.value = null
            }
        )
    }

    fun createChat(imChatCreateReq: ImChatCreateReq) {
        manageCall(
            ImApiManager.chatCreate(imChatCreateReq).onSuccess {
                createChatResult.value = it
            }.observeError {
                createChatResult.value = null
            }
        )
    }

    fun fetchChatListCount(requestBody: ImChatListCountReq) {
        manageCall(
            ImApiManager.getChatListCount(requestBody).onSuccess {
                chatListCounts.value = it
            }.observeError {
                chatListCounts.value = null
            }
        )
    }

    /**
     * 添加新会话到对应分类列表
     */
    fun addChatToList(chat: ImChatListMsgModel?, type: ChatSearchEnum) {
        // Only the tab named by type is changed. A chat whose groupId is already listed is not
        // added again, but the tab is still re-sorted and republished. If that tab's response is
        // null it stays null.
        if (chat == null) return

        when (type) {
            ChatSearchEnum.ALL -> {
                val resp = allChatList.value
                val existingItem = resp?.records?.firstOrNull { it.groupId == chat.groupId }
                if (existingItem == null) resp?.records?.add(0, chat)
                val result = resp?.let { ChatListUtils.sortTopAndTime(it) }
                allChatList.value = result
            }

            ChatSearchEnum.UNREAD -> {
                val resp = unreadChatList.value
                val existingItem = resp?.records?.firstOrNull { it.groupId == chat.groupId }
                if (existingItem == null) resp?.records?.add(0, chat)
                val result = resp?.let { ChatListUtils.sortTopAndTime(it) }
                unreadChatList.value = result
            }

            ChatSearchEnum.AT_ME -> {
                // For AT_ME the chat is added only when isAt is true. A null or false isAt leaves
                // the @me tab untouched and does not republish it.
                val isAt = chat.isAt.booleanOrFalse
                if (isAt) {
                    val resp = atMeChatList.value
                    val existingItem = resp?.records?.firstOrNull { it.groupId == chat.groupId }
                    if (existingItem == null) resp?.records?.add(0, chat)
                    val result = resp?.let { ChatListUtils.sortTopAndTime(it) }
                    atMeChatList.value = result
                }
            }
        }
    }

    /**
     * 未读列表只保留有未读数的会话
     */
    fun fetchUnreadChatListResp() {
        // Rebuilds the unread response, keeping only rows with unreadCount above 0, where a null
        // count counts as 0. Paging fields are copied with null mapped to 0. Example: rows with
        // counts 3, 0 and null leave one row.
        val originalList = unreadChatList.value

        // Below API 24 (Build.VERSION_CODES.N) the records become null instead of filtered.
        val modifiedList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            originalList?.records
                ?.filter { item -> item.unreadCount.longOrZero > 0 }
                ?.toMutableList()
        } else {
            null
        }

        // A new response object is always published. If the original was null, every paging field
        // is 0 and records is null.
        val modifiedResult = ImChatListResp(
            current = originalList?.current.intOrZero,
            records = modifiedList,
            size = originalList?.size.longOrZero,
            total = originalList?.total.longOrZero,
            recordSize = originalList?.recordSize.intOrZero
        )
        unreadChatList.value = modifiedResult
    }

    /**
     * @列表只保留有未读数且被@的会话
     */
    fun fetchAtMeChatListResp() {
        // Keeps rows with unreadCount above 0 and isAt not equal to false, so a null isAt is kept.
        // Example: 2 unread with isAt=null stays, 2 unread with isAt=false goes. The same API 24
        // split as in fetchUnreadChatListResp applies.
        val originalList = atMeChatList.value

        val modifiedList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            originalList?.records
                ?.filter { item -> item.unreadCount.longOrZero > 0 && item.isAt != false }
                ?.toMutableList()
        } else {
            null
        }

        val modifiedResult = ImChatListResp(
            current = originalList?.current.intOrZero,
            records = modifiedList,
            size = originalList?.size.longOrZero,
            total = originalList?.total.longOrZero,
            recordSize = originalList?.recordSize.intOrZero
        )
        atMeChatList.value = modifiedResult
    }

    fun clearChatList(type: ChatSearchEnum) {
        // ChatEventHub.clearChatList runs for every type, while only the chosen tab is nulled
        // locally.
        ChatEventHub.clearChatList()
        Log.e(tag, "clearChatList: 111111111111111111111111111111")

        when (type) {
            ChatSearchEnum.ALL -> allChatList.value = null
            ChatSearchEnum.UNREAD -> unreadChatList.value = null
            ChatSearchEnum.AT_ME -> atMeChatList.value = null
        }
    }

    /**
     * 更新列表中对应groupId群聊数据
     */
    fun updateGroupChat(model: WsReceiveUpdateGroupChatModel) {
        // Applies a socket group update to the all tab. DELETE removes the row and returns without
        // re-sorting. Otherwise, a true groupStatus overwrites total, avatar, name, top and
        // notice, and a false one only raises allGroupStatusFlag. Either way the tab is then
        // re-sorted. A group not yet listed is fetched through fetchChatByGroupId.
        val resp = allChatList.value
        val existingItem = resp?.records?.firstOrNull { it.groupId == model.groupId }
        if (existingItem != null) {
            // equals on a nullable String yields false for a null chatStatus, so a null status
            // takes the update path.
            val status = model.chatStatus.equals(WsChatType.DELETE.name)
            if (status) {
                resp?.records?.remove(existingItem)
                allChatList.value = resp
                return
            } else {
                if (model.groupStatus.booleanOrFalse) {
                    existingItem.total = model.total
                    existingItem.chatAvatar = model.chatAvatar
                    existingItem.chatName = model.chatName
                    existingItem.isTop = model.isTop
                    existingItem.isNotice = model.isNotice
                } else {
                    allGroupStatusFlag.value = true
                }
                val result = resp?.let { ChatListUtils.sortTopAndTime(it) }
                allChatList.value = result
            }

        } else {
            // A null groupId is sent to fetchChatByGroupId as an empty string.
            fetchChatByGroupId(model.groupId ?: "")
        }
        Log.e(tag, "resetIsAllModel:2- " + allChatList.value.toString())
    }

    /**
     * 更新列表中对应groupId群聊未读数据
     */
    fun updateUnreadGroupChat(model: WsReceiveUpdateGroupChatModel) {
        // Differs from updateGroupChat in two ways. A group missing from the unread tab is not
        // fetched. The tab is re-sorted and republished even when no row matched, and the DELETE
        // branch re-sorts before returning.
        val resp = unreadChatList.value
        val existingItem = resp?.records?.firstOrNull { it.groupId == model.groupId }
        if (existingItem != null) {
            val status = model.chatStatus.equals(WsChatType.DELETE.name)
            if (status) {
                resp?.records?.remove(existingItem)
                unreadChatList.value = resp?.let { ChatListUtils.sortTopAndTime(it) }
                return
            } else {
                if (model.groupStatus.booleanOrFalse) {
                    existingItem.total = model.total
                    existingItem.chatAvatar = model.chatAvatar
                    existingItem.chatName = model.chatName
                    existingItem.isTop = model.isTop
                    existingItem.isNotice = model.isNotice
                } else {
                    unreadGroupStatusFlag.value = true
                }
            }
        }
        // Reached after an update or when no row matched. A null unread response stays null.
        unreadChatList.value = resp?.let { ChatListUtils.sortTopAndTime(it) }
    }

    /**
     * 更新列表中对应groupId群聊@数据
     */
    fun updateAtMeGroupChat(model: WsReceiveUpdateGroupChatModel) {
        // Same rules as updateUnreadGroupChat, applied to the @me tab and its flag.
        val resp = atMeChatList.value
        val existingItem = resp?.records?.firstOrNull { it.groupId == model.groupId }
        if (existingItem != null) {
            val status = model.chatStatus.equals(WsChatType.DELETE.name)
            if (status) {
                resp?.records?.remove(existingItem)
                atMeChatList.value = resp?.let { ChatListUtils.sortTopAndTime(it) }
                return
            } else {
                if (model.groupStatus.booleanOrFalse) {
                    existingItem.total = model.total
                    existingItem.chatAvatar = model.chatAvatar
                    existingItem.chatName = model.chatName
                    existingItem.isTop = model.isTop
                    existingItem.isNotice = model.isNotice
                } else {
                    atMeGroupStatusFlag.value = true
                }
            }
        }
        atMeChatList.value = resp?.let { ChatListUtils.sortTopAndTime(it) }
    }

    /**
     * 更新列表中对应groupId未读数
     */
    fun updateUnreadCount(model: Pair<String, Long>) {
        // Sets the count on every row whose groupId equals the pair's first value. A count of
        // exactly 0 also clears isAt and isAttention. Example: (g1, 0) clears both flags, while
        // (g1, 2) keeps them. The tab is republished without re-sorting.
        val resp = allChatList.value
        val recordList = resp?.records
        recordList?.forEach { item ->
            if (item.groupId == model.first) {
                item.unreadCount = model.second
                if (item.unreadCount == 0L) {
                    item.isAt = false
                    item.isAttention = false
                }
            }
        }
        allChatList.value = resp
    }

    /**
     * 更新列表中对应groupId未读数
     */
    fun updateUnreadListCount(model: Pair<String, Long>) {
        // Unread-tab copy of updateUnreadCount. A row that reaches 0 stays in the list until
        // fetchUnreadChatListResp filters it out.
        val resp = unreadChatList.value
        val recordList = resp?.records
        recordList?.forEach { item ->
            if (item.groupId == model.first) {
                item.unreadCount = model.second
                if (item.unreadCount == 0L) {
                    item.isAt = false
                    item.isAttention = false
                }
            }
        }
        unreadChatList.value = resp
    }

    /**
     * 更新列表中对应groupId未读数
     */
    fun updateAtMeUnreadCount(model: Pair<String, Long>) {
        // @me-tab copy of updateUnreadCount, with the same zero-count flag clearing.
        val resp = atMeChatList.value
        val recordList = resp?.records
        recordList?.forEach { item ->
            if (item.groupId == model.first) {
                item.unreadCount = model.second
                if (item.unreadCount == 0L) {
                    item.isAt = false
                    item.isAttention = false
                }
            }
        }
        atMeChatList.value = resp
    }

    /**
     * 更新列表中对应groupId数据(全量)
     */
    fun updateChatList(chat: ImChatMsgModel?) {
        // Writes the latest message's display fields onto the group's row in the all tab, then
        // updates the unread and @me tabs. The all tab is updated first, so a row those methods
        // pull from it already carries the new fields.
        if (chat == null) return

        // 更新全部列表
        val allChatListResp = allChatList.value
        allChatListResp?.let { resp ->
            val records = resp.records
            records?.let { recordList ->
                val existingItem = recordList.firstOrNull { it.groupId == chat.groupId }
                existingItem?.let {
                    // The update is made on a copy() that replaces the row. Code holding the old
                    // row object does not see later changes made through the list.
                    val dataSource: ImChatListMsgModel = it.copy()
                    val existingIndex = recordList.indexOf(it)

                    // 更新数据
                    dataSource.apply {
                        msgContentType = chat.contentType
                        msgApplyType = chat.applyType
                        msgSenderName = chat.senderName
                        msgTime = chat.msgTime
                        msgContent = chat.content
                        isRetract = chat.isRetract
                        retractType = chat.retractType
                        retracted = chat.retracted
                        retractUserId = chat.retractUserId
                        retractUserInfo = chat.retractUserInfo
                        msgFileTime = chat.fileTime
                        messageDerivedResp = chat.messageDerivedResp
                        userStatusResp = chat.userStatusResp

                        // isAttention and isAt are only ever set here, never cleared. They are
                        // cleared by the unread-count updates when a count reaches 0.
                        if (chat.isAttention.booleanOrFalse) {
                            isAttention = chat.isAttention
                        }

                        if (chat.isAt.booleanOrFalse) {
                            isAt = chat.isAt
                        }
                    }
                    recordList.remove(it)
                    // The row is moved. A top row goes to index 0. Otherwise it goes before the
                    // first non-top row. Example: [topA, topB, c, d] with d updated gives [topA,
                    // topB, d, c]. If every remaining row is top, indexOfFirst gives -1, and
                    // coerceAtLeast(0) puts it at 0.
                    if (dataSource.isTop.booleanOrFalse) {
                        resp.records?.add(0, dataSource)
                    } else {
                        val insertPosition = resp.records?.indexOfFirst { item ->
                            !item.isTop.booleanOrFalse
                        } ?: -1
                        resp.records?.add(insertPosition.coerceAtLeast(0), dataSource)
                    }
                    Log.e(tag, "updateChatList111: " + dataSource.msgContentType)
                }
            }
        }
        Log.e(tag, "updateChatList5555555: $allChatListResp")
        // Reassigned even when the all tab is null or lacks the group. The other two tabs are then
        // updated with the same message.
        allChatList.value = allChatListResp
        Log.e(tag, "updateChatList: " + allChatList.value.toString())
        updateUnreadChatMsg(chat)
        updateAtMeChatMsg(chat)
    }

    /**
     * 更新列表中对应groupId数据（未读列表）
     */
    private fun updateUnreadChatMsg(chat: ImChatMsgModel?) {
        // If the group is missing from the unread tab and the message's userStatusResp.imUserId
        // differs from the current user's imUserId, the row is taken from the all tab and put at
        // the top of the unread tab. Messages from the current user never add a row. The row then
        // gets the same field copy and pinned-aware move as in updateChatList.
        if (chat == null) return
        var unreadChatListResp = unreadChatList.value
        var existingItem = unreadChatListResp?.records?.firstOrNull { it.groupId == chat.groupId }
        if (existingItem == null) {
            if (chat.userStatusResp?.imUserId != WygUserManager.instance.imUserId) {
                existingItem = allChatList.value?.records?.firstOrNull { it.groupId == chat.groupId }
                if (existingItem != null) {
                    unreadChatListResp = unreadChatList.value
                    // At this point the same row object sits in both the all and unread tabs. The
                    // copy-and-replace below gives the unread tab its own object.
                    unreadChatListResp?.records?.add(0, existingItem)
                    unreadChatListResp = unreadChatList.value // 更新列表
                }
            }
        }
        val unreadRecords = unreadChatListResp?.records
        existingItem?.let {
            unreadRecords?.let { recordList ->
                val dataSource: ImChatListMsgModel = it.copy()
                val existingIndex = recordList.indexOf(it)

                // 更新数据
                dataSource.apply {
                    msgContentType = chat.contentType
                    msgApplyType = chat.applyType
                    msgSenderName = chat.senderName
                    msgTime = chat.msgTime
                    msgContent = chat.content
                    isRetract = chat.isRetract
                    retractType = chat.retractType
                    retracted = chat.retracted
                    retractUserId = chat.retractUserId
                    retractUserInfo = chat.retractUserInfo
                    msgFileTime = chat.fileTime
                    messageDerivedResp = chat.messageDerivedResp
                    userStatusResp = chat.userStatusResp

                    if (chat.isAttention.booleanOrFalse) {
                        isAttention = chat.isAttention
                    }

                    if (chat.isAt.booleanOrFalse) {
                        isAt = chat.isAt
                    }
                }
                recordList.remove(it)
                if (dataSource.isTop.booleanOrFalse) {
                    recordList.add(0, dataSource)
                } else {
                    val insertPosition = recordList.indexOfFirst { item ->
                        !item.isTop.booleanOrFalse
                    }
                    recordList.add(insertPosition.coerceAtLeast(0), dataSource)
                }
            }
        }
        // Always republished, including when no row was found or added.
        unreadChatList.value = unreadChatListResp
    }

    /**
     * 添加发送的消息到本地消息
     */
    fun addSendMsg(groupId: String?, msgModel: ImChatMsgModel?, checkMode: Boolean) {
        // Requires both a group id and a message. With no clientMessageId the message is appended.
        // With one, a stored message with that id is replaced through replaceMsg, for example a
        // placeholder from sendPlaceholderMsg. Otherwise the message is appended.
        if (groupId == null) return
        if (msgModel == null) return
        msgModel.visibility = checkMode
        Log.e(tag, "addSendMsg: ${msgModel.visibility}")
        if (msgModel.clientMessageId.isNullOrEmpty()) {
            ImMessageManager.instance.addMessageToLast(groupId, msgModel)
        } else {
            val existingItem = ImMessageManager.instance.findMsgById(groupId, msgModel.clientMessageId!!)
            if (existingItem != null) {
                ImMessageManager.instance.replaceMsg(groupId, msgModel)
            } else {
                ImMessageManager.instance.addMessageToLast(groupId, msgModel)
            }
        }
    }

    /**
     * 更新列表中对应groupId数据（@列表）
     *
     * 需要从全部列表搬数据
     */
    private fun updateAtMeChatMsg(chat: ImChatMsgModel?) {
        // Unlike the unread version, a group missing from the @me tab is only considered when the
        // message has isAt true. Otherwise the method returns without republishing. Rows are taken
        // from the all tab, and messages sent by the current user are skipped.
        if (chat == null) return
        var atMeChatListResp = atMeChatList.value
        var existingItem = atMeChatListResp?.records?.firstOrNull { it.groupId == chat.groupId }

        if (existingItem == null) {
            if (chat.isAt.booleanOrFalse) {
                if (chat.userStatusResp?.imUserId != WygUserManager.instance.imUserId) {
                    existingItem = allChatList.value?.records?.firstOrNull { it.groupId == chat.groupId }
                    if (existingItem != null) {
                        atMeChatListResp = atMeChatList.value
                        atMeChatListResp?.records?.add(0, existingItem)
                        // Same in-place insertion as the unread version, so the pulled row object
                        // is shared with the all tab until the copy below replaces it.
                        atMeChatListResp = atMeChatList.value // 更新列表
                    }
                }
            } else {
                return
            }
        }
        val atMeRecords = atMeChatListResp?.records
        existingItem?.let {
            atMeRecords?.let { recordList ->
                val dataSource: ImChatListMsgModel = it.copy()
                val existingIndex = recordList.indexOf(it)

                // 更新数据
                dataSource.apply {
                    msgContentType = chat.contentType
                    msgApplyType = chat.applyType
                    msgSenderName = chat.senderName
                    msgTime = chat.msgTime
                    msgContent = chat.content
                    isRetract = chat.isRetract
                    retractType = chat.retractType
                    retracted = chat.retracted
                    retractUserId = chat.retractUserId
                    retractUserInfo = chat.retractUserInfo
                    msgFileTime = chat.fileTime
                    messageDerivedResp = chat.messageDerivedResp
                    userStatusResp = chat.userStatusResp

                    if (chat.isAttention.booleanOrFalse) {
                        isAttention = chat.isAttention
                    }

                    if (chat.isAt.booleanOrFalse) {
                        isAt = chat.isAt
                    }
                }
                recordList.remove(it)

                if (dataSource.isTop.booleanOrFalse) {
                    recordList.add(0, dataSource)
                } else {
                    val insertPosition = recordList.indexOfFirst { item ->
                        !item.isTop.booleanOrFalse
                    }
                    recordList.add(insertPosition.coerceAtLeast(0), dataSource)
                }
            }
        }

        // Republished whenever the group was already present or the isAt path was taken.
        atMeChatList.value = atMeChatListResp
    }

    /**
     * Forwards the socket's unread count to ChatEventHub only for a group found in the all tab. No
     * list here is changed directly.
     */
    fun updateUnreadCountFromSocket(model: WsReceiveUnreadCountModel) {
        val resp = allChatList.value
        var numberSequence: Long? = null
        if (resp != null) {
            val existingItem = resp.records?.firstOrNull { it.groupId == model.groupId }
            if (existingItem != null) {
                numberSequence = existingItem.msgSequence
            }
        }

        // The stored msgSequence must be non-zero and at most the socket's
        // calculatePositionSequence. Example: stored 120 with socket 125 forwards the count,
        // socket 110 is ignored, and a missing or null stored sequence counts as 0 and is ignored.
        if (numberSequence.longOrZero != 0L && (model.calculatePositionSequence.longOrZero >= numberSequence.longOrZero)) {
            ChatEventHub.updateUnreadCount(model.unreadCount.longOrZero, model.groupId)
        }
    }

    /**
     * 全部或未读列表中缺少该会话时重新获取
     */
    fun ensureChatInList(imGroupId: String) {
        // Fetches when the group is missing from either tab. fetchChatByGroupId does not add a
        // duplicate to the all tab, and it only adds to the unread tab when the chat has unread
        // messages and passes the notice check.
        val allChats = allChatListLive.value
        val unreadChats = unreadChatListLive.value

        val allItem = allChats?.records?.firstOrNull { it.groupId == imGroupId }
        val unreadItem = unreadChats?.records?.firstOrNull { it.groupId == imGroupId }
        if (allItem == null || unreadItem == null) {
            fetchChatByGroupId(imGroupId)
        }
    }

    /**
     * 更新好友个人状态
     */
    fun updatePersonInfo(model: WsReceiveUpdatePersonInfo) {
        // Matches the row's userid against the socket's imUserId and updates only the first
        // matching row in the all tab. The all tab is republished even when no row matched.
        val resp = allChatList.value
        val allItem = resp?.records?.firstOrNull { it.userid == model.imUserId }

        allItem?.userPersonalStatusResp = model.userPersonalStatusInfo
        allChatList.value = resp
    }

    /**
     * 重置本地该会话的消息
     */
    fun addMessages(
        groupId: String?,
        messages: List<ImChatMsgModel>?,
        checkMode: Boolean,
        lastUnreadMsgSequence: String? = null
    ) {
        // Always clears the group's stored messages first, even when messages is null, so a null
        // list leaves the group empty. lastUnreadMsgSequence is not used in this body.
        if (groupId == null) return

        val store = ImMessageManager.instance
        store.clean(groupId)
        messages?.forEach { it.visibility = checkMode }
        if (messages != null) {
            store.addMessagesIgnoreDuplicates(groupId, messages)
        }
    }

    /**
     * 翻译语音消息
     */
    fun voiceToText(sourcesUrl: String, id: String, position: Int, content: String?) {
        // Uses content that is already known and skips the request. Otherwise it asks the server.
        // Example: content "hi" emits (position, "hi", true) at once, while an empty server text
        // emits (position, "", false).
        if (content.isNullOrEmpty()) {
            manageCall(
                ImApiManager.parseVoice(sourcesUrl, id).onSuccess {
                    voiceToTextResult.value = Triple(position, it?.voiceText ?: "", !it?.voiceText.isNullOrEmpty())
                }.observeError {
                    voiceToTextResult.value = Triple(position, null, false)
                }
            )
        } else {
            voiceToTextResult.value = Triple(position, content, true)
        }
    }

    /**
     * 消息发送中
     */
    fun setMsgSent(groupId: String?, clientMessageId: String?) {
        // Both ids must be non-null. The stored message is then marked through
        // ImMessageManager.setMsgWait.
        if (groupId == null) return
        if (clientMessageId == null) return

        ImMessageManager.instance.setMsgWait(groupId, clientMessageId)
    }

    /**
     * Both ids must be non-null. The stored message is then marked through
     * ImMessageManager.setMsgFail.
     */
    fun setMsgFail(groupId: String?, clientMessageId: String?) {
        if (groupId == null) return
        if (clientMessageId == null) return
        Log.e(tag, "setMsgFail: 1")
        ImMessageManager.instance.setMsgFail(groupId, clientMessageId)
    }

    /**
     * 发送消息 - call
     */
    fun sendCallMessage(
        callType: CallType, appId: String, createImUserId: String,
        groupId: String?, channel: String, channelName: String?,
        callCancelCode: Int, inviteIdList: ArrayList<String>?,
        createTime: String?, callStartTime: Long? = 0L
    ) {
        // Every signal is built with isSingle=true and isVideo=false, and a null channelName
        // becomes an empty string. REQUEST sends through sendCallSignalSecond with code 1 and the
        // invite list. CANCEL passes the caller's callCancelCode through sendCallSignalThird.
        // TIMEOUT, ACCEPTED, HANG_UP and REJECTED use sendCallSignalSixth with code 1 and no
        // invite list. Other call types send nothing.
        when (callType) {

            CallType.REQUEST -> {
                ImMessenger.buildCallSendModel(
                    callType = CallType.REQUEST.name,
                    appId = appId,
                    createImUserId = createImUserId,
                    channel = channel,
                    channelName = channelName ?: "",
                    isSingle = true,
                    isVideo = false,
                    imGroupId = groupId,
                    callCancelCode = 1,
                    inviteIdList = inviteIdList,
                    createTime = createTime,
                    callStartTime = callStartTime
                ).let {
                    ImMessenger.sendCallSignalSecond(it)
                }
            }

            CallType.CANCEL -> {
                ImMessenger.buildCallSendModel(
                    callType = CallType.CANCEL.name,
                    appId = appId,
                    createImUserId = createImUserId,
                    channel = channel,
                    channelName = channelName ?: "",
                    isSingle = true,
                    isVideo = false,
                    imGroupId = groupId,
                    callCancelCode = callCancelCode,
                    inviteIdList = null,
                    createTime = createTime,
                    callStartTime = callStartTime
                ).let {
                    ImMessenger.sendCallSignalThird(it)
                }
            }

            CallType.TIMEOUT -> {
                ImMessenger.buildCallSendModel(
                    callType = CallType.TIMEOUT.name,
                    appId = appId,
                    createImUserId = createImUserId,
                    channel = channel,
                    channelName = channelName ?: "",
                    isSingle = true,
                    isVideo = false,
                    imGroupId = groupId,
                    callCancelCode = 1,
                    inviteIdList = null,
                    createTime = createTime,
                    callStartTime = callStartTime
                ).let {
                    ImMessenger.sendCallSignalSixth(it)
                }
            }

            CallType.ACCEPTED -> {
                ImMessenger.buildCallSendModel(
                    callType = CallType.ACCEPTED.name,
                    appId = appId,
                    createImUserId = createImUserId,
                    channel = channel,
                    channelName = channelName ?: "",
                    isSingle = true,
                    isVideo = false,
                    imGroupId = groupId,
                    callCancelCode = 1,
                    inviteIdList = null,
                    createTime = createTime,
                    callStartTime = callStartTime
                ).let {
                    ImMessenger.sendCallSignalSixth(it)
                }
            }

            CallType.HANG_UP -> {
                ImMessenger.buildCallSendModel(
                    callType = CallType.HANG_UP.name,
                    appId = appId,
                    createImUserId = createImUserId,
                    channel = channel,
                    channelName = channelName ?: "",
                    isSingle = true,
                    isVideo = false,
                    imGroupId = groupId,
                    callCancelCode = 1,
                    inviteIdList = null,
                    createTime = createTime,
                    callStartTime = callStartTime
                ).let {
                    ImMessenger.sendCallSignalSixth(it)
                }
            }

            CallType.REJECTED -> {
                ImMessenger.buildCallSendModel(
                    callType = CallType.REJECTED.name,
                    appId = appId,
                    createImUserId = createImUserId,
                    channel = channel,
                    channelName = channelName ?: "",
                    isSingle = true,
                    isVideo = false,
                    imGroupId = groupId,
                    callCancelCode = 1,
                    inviteIdList = null,
                    createTime = createTime,
                    callStartTime = callStartTime
                ).let {
                    ImMessenger.sendCallSignalSixth(it)
                }
            }

            else -> {
                // do nothing
            }

        }
    }

    /**
     * 上报消息已读
     */
    fun onReceiveMsg(mGroupId: String?, count: Long) {
        // Acks the group for the current user's imUserId. On success it pushes the caller's count,
        // not a server value, to ChatEventHub.updateUnreadCount. A null group id or a failed ack
        // changes nothing.
        if (mGroupId == null) return

        manageCall(
            ImApiManager.messageAck(ImMessageAckReq(mGroupId, WygUserManager.instance.imUserId)).onSuccess {
                ChatEventHub.updateUnreadCount(count, mGroupId)
            }
        )
    }
}
