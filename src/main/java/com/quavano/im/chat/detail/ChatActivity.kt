/*
 * Hosts one conversation. refresh settles the conversation id, using the group id directly or
 * creating a private group through createChat, and openConversation then loads the first page, the
 * @ and unread info, and any saved draft. Messages live in the shared ImMessageManager, keyed by
 * conversation id. The list redraws from its liveData, and pushes, acks, uploads and local sends
 * all write into that store rather than into the adapter. The flags newerToLoad and reloadOnReturn
 * mark when the shown page is not the newest, so new and sent messages wait until the user pages
 * down or comes back.
 */
package com.quavano.im.chat.detail

import app.prefs.AppPrefs
import android.content.Context
import android.view.View
import app.ui.action.AtCallback
import app.ui.action.AtInfo
import android.widget.CheckBox
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import app.chat.notify.GroupDialogs
import app.chat.util.IdGenerator
import com.blankj.utilcode.util.UriUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavano.im.chat.detail.progress.ImFileUploadProgressDialog
import com.quavano.im.chat.view.ChatInputMoreView
import com.quavano.im.chat.view.NavigateClickListener
import com.quavano.im.camera.CameraXMediaUtil
import app.media.MediaInfoCallback
import app.routes.ImRoutes
import com.quavano.model.im.model.CallType
import com.quavano.model.im.model.CallVO
import com.quavano.im.contacts.base.CommonStatusManager
import com.quavano.model.file.FileType
import com.quavano.model.file.MediaInfo
import com.quavano.model.im.model.ChatInputMoreActionType
import com.quavano.model.im.req.ImChatDeleteReq
import com.quavano.model.im.req.ImOssSaveFilesReq
import com.quavano.model.im.resp.ImOssSaveFileResp
import com.quavano.view.pictureselector.FWPictureSelector
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.quavano.module.util.livedata.observeWhileAlive
import chat.detail.bindFriendDetail
import chat.detail.bindGroupDetail
import chat.detail.getGroupStatusMessage
import com.quavano.model.im.resp.GroupStatus
import com.quavano.model.im.req.ImPositionMessageReq
import kotlinx.coroutines.launch
import app.chat.notify.ImMessenger
import app.routes.ContactRoutes
import com.quavano.model.contact.entity.enum_.ChannelType
import com.quavano.model.contact.entity.enum_.InfoType
import com.blankj.utilcode.util.ToastUtils
import com.drake.brv.utils.bindingAdapter
import com.quavano.im.chat.detail.viewex.createPopup
import com.quavano.model.im.model.ChatMsgMergeForwardModel
import com.quavano.model.im.resp.AppOpenType
import com.quavano.model.im.resp.MsgApplyType
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.quavano.im.R
import com.quavano.im.chat.base.ChatBaseActivity
import com.quavano.im.chat.base.ImMessageManager
import com.quavano.im.chat.vm.ImCommonPhrasesViewModel
import com.quavano.im.chat.vm.ImEmojiViewModel
import com.quavano.im.chat.vm.ImViewModel
import com.quavano.im.databinding.ImActivityChatBinding
import com.quavano.model.im.model.ChatMsgStatus
import com.quavano.model.im.resp.ChatType
import com.quavano.model.im.req.ImChatCreateReq
import com.quavano.model.im.req.ImExchangePhoneApprove
import com.quavano.model.im.resp.SendResumeButtonStatus
import com.quavano.model.im.req.ImChatMsgListReq
import com.quavano.model.im.req.ImFriendDetailReq
import com.quavano.model.im.req.ImGroupDetailReq
import com.quavano.model.im.req.ImSelectListReq
import com.quavano.model.contact.entity.resp.GroupMemberResp
import com.quavano.model.im.resp.CardMessageModel
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgContentType
import com.quavano.module.manager.WygUserManager
import app.chat.util.EmojiSpanUtils
import util.DateFormatUtils
import android.widget.LinearLayout
import app.constants2.ApiUrls
import app.jump.SchemeRouter
import app.routes.Routes
import com.quavano.model.base.BaseMapAddress
import com.quavano.model.im.model.WsMsgLocationModel
import com.quavano.model.personal.event.Constants
import com.quavano.model.personal.event.MessageEvent
import com.quavano.view.kotlinextension.setVisibleOrGone
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.orZero
import app.chat.util.ImageScaleCalculator
import com.quavano.im.chat.chatrecord.setupForwardRecordsWithKeyword
import com.quavano.im.chat.detail.viewex.displayMsgImage
import com.quavano.im.chat.detail.viewex.displayMsgVideo
import com.quavano.im.chat.view.CustomView
import com.quavano.model.im.resp.ImImageListResp
import com.quavano.module.mediabrowser.MediaBrowserLauncher
import com.quavano.module.mediabrowser.MediaProcessAdapter
import media.MediaItem
import media.VideoMediaInfo
import im.card.buildShowContent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.google.gson.Gson as GsonParser

/**
 * 聊天窗口：单聊（targetId 为对方，privateGroupId 为两人的会话）或群聊（targetId 为群）。
 * 会话的消息放在 ImMessageManager 里，列表随它的 liveData 刷新。
 */
@Route(path = "/im/chatActivity")
class ChatActivity : ChatBaseActivity() {

    /**
     * Written to ChatPrefs.currentConversationId while resumed. In group chats it is passed to
     * both openConversation and fetchGroupDetail.
     */
    @Autowired
    @JvmField
    var targetId: String? = null

    /**
     * When this is empty for a single chat, refresh creates the chat, and createChatResultLive
     * fills it in before the conversation opens.
     */
    @Autowired
    @JvmField
    var privateGroupId: String? = null

    /**
     * Compared with ChatType.GROUP.name throughout, so any other value, null included, is handled
     * as a single chat.
     */
    @Autowired
    @JvmField
    var chatType: String? = null

    @Autowired
    @JvmField
    var businessType: String? = null

    @Autowired
    @JvmField
    var demandId: Int = 0

    @Autowired
    @JvmField
    var demandType: Int = 0

    /**
     * When set, openConversation positions on this sequence instead of loading the newest page. It
     * is decremented only if it parses as a Long.
     */
    @Autowired
    @JvmField
    var positionSequence: String? = null

    /**
     * When true, the more button routes to the system info page, the group tool bar stays hidden,
     * and group titles show only the bare name.
     */
    @Autowired
    @JvmField
    var systemFromChat: Boolean = false

    /**
     * Assigned first thing in initView; every observer and binder below reads it.
     */
    lateinit var binding: ImActivityChatBinding

    /**
     * Activity-scoped. It is public because the companion's handleMergeForwardIds reads
     * friendDetailLive through it.
     */
    val viewModel by viewModels<ImViewModel>()
    private val emojiVm by viewModels<ImEmojiViewModel>()
    private val commonPhrasesVm by viewModels<ImCommonPhrasesViewModel>()

    /** 当前会话（群组）id，单聊没有 privateGroupId 时由 createChat 得到 */
    var conversationId: String? = null

    /** 申请交换电话时是否让对方看到本方电话（来自好友详情的 phoneRequest） */
    var phoneApplyScene: Boolean = false

    /** 长按消息弹出的操作菜单，记着被按的消息和位置 */
    val actionPop by lazy { createPopup(this) }

    val isGroupChat: Boolean? get() = chatType == ChatType.GROUP.name

    val groupIdText: String? get() = conversationId

    val chatTitle: String? get() = binding.chatTitleText.text?.toString()

    /**
     * Null until a group detail has arrived. This screen requests one only for group chats.
     */
    val groupName: String? get() = viewModel.groupDetailLive.value?.name

    /** 群主可撤回他人的消息 */
    var canRevoke: Boolean = false

    /** 已发出、等服务端回执的消息 */
    private var pendingClientMessageId: String? = null

    /** 输入框里 @ 到的人：imUserId -> 名字 */
    private val atUsers = linkedMapOf<String, String>()

    /** 本页被盖住时别的页（如从查找结果打开的同一会话）清空了共用的消息：回到本页时重取最新一页 */
    private var reloadOnReturn = false

    /** 定位到的一页（查找聊天记录的结果、@我的消息、未读的开头）还没到最新的消息：新到的、发出的消息不接在它后面，往下翻时依次取到 */
    private var newerToLoad = false

    override fun getLayoutId(): Int = R.layout.im_activity_chat

    override fun release2() {
        ARouter.getInstance().inject(this)
    }

    /** The open chat, which the push receivers read to show no notification for it. */
    override fun onResume() {
        super.onResume()
        // This stores targetId, which in a single chat is the peer's id rather than
        // conversationId.
        AppPrefs.ChatPrefs.currentConversationId = targetId.orEmpty()
        // Another screen wiped the shared store while this one was covered, so the newest page is
        // reloaded and positioned-page mode is dropped.
        if (reloadOnReturn) { reloadOnReturn = false; newerToLoad = false; loadMessages("", true) }
    }

    /** 从群信息等页回来：群名、类型、禁言或解散可能已改，重读群信息（标题、输入框随之更新） */
    override fun onRestart() {
        super.onRestart()
        if (chatType == ChatType.GROUP.name) viewModel.fetchGroupDetail(ImGroupDetailReq(targetId.orEmpty()))
    }

    override fun onPause() {
        super.onPause()
        // Cleared before the draft is saved, so the push receivers stop treating this chat as open
        // as soon as it pauses.
        AppPrefs.ChatPrefs.currentConversationId = ""
        // 没发出的文字留作草稿，清空了就删掉
        val draft = binding.chatInput.getEditText().text.toString()
        // Mentions are saved as two parallel comma-joined lists, ids and names, which
        // openConversation zips back together. Nothing is saved before conversationId is known.
        conversationId?.let { if (draft.isBlank()) AppPrefs.removeDraft(it) else AppPrefs.saveDraft(it, draft, atUsers.keys.joinToString(","), atUsers.values.joinToString(",")) }
    }

    override fun initView(rootView: View) {
        binding = ImActivityChatBinding.bind(rootView)
        binding.arrowBackIcon.setOnClickListener { finish() }
        // System chats go to the system info page with the matching channel, groups go to group
        // info, and all other chats go to friend info in CHAT mode.
        binding.moreIcon.setOnClickListener { if (systemFromChat) ContactRoutes.SystemInfoRoute.buildPostcard(targetId, conversationId, if (isGroupChat == true) ChannelType.GROUP else ChannelType.CHAT).navigation(this) else if (isGroupChat == true) ContactRoutes.GroupInfoRoute.buildPostcard(conversationId).navigation(this) else ContactRoutes.FriendInfoRoute.buildPostcard(InfoType.CHAT, targetId, conversationId, ChannelType.CHAT).navigation(this) }
        // ChatMsgAddTypeResolver picks each row's layout. Full binds go to bindMsg, and
        // payload-only updates such as upload progress go to ChatMsgPayloadUpdater without a full
        // rebind.
        binding.chatList.linear().setup {
            addType<ImChatMsgModel>(ChatMsgAddTypeResolver)
            onBind { bindMsg(this) }
            onPayload(ChatMsgPayloadUpdater)
        }
        // 下拉加载更早的消息
        binding.refreshLayout.onRefresh { loadMessages(ImMessageManager.instance.getFirstMessage(conversationId.orEmpty())?.sequence.orEmpty(), false) }
        // 定位到较早的消息后往下翻：接着取更新的消息
        binding.refreshLayout.onLoadMore {
            // Pages forward from the last message that already has a sequence, skipping local rows
            // still waiting for one. When there is none, load-more simply finishes.
            val last = ImMessageManager.instance.getMessageList(conversationId.orEmpty()).lastOrNull { !it.sequence.isNullOrEmpty() }?.sequence ?: return@onLoadMore finishLoadMore()
            // The reply arrives through the store's liveData observer below, where
            // refreshLayout.isLoading marks it as a page-down result.
            viewModel.fetchChatMsgList(ImChatMsgListReq(conversationId, 0, 1, last, PAGE_SIZE), false, false, null, true)
        }

        val chatInput = binding.chatInput
        chatInput.setVoiceView(binding.voiceSendingView)
        chatInput.setEmojiVm(emojiVm)
        chatInput.setCommonPhrasesVm(commonPhrasesVm)
        chatInput.setEmojiAction(ChatInputEmojiInsert(chatInput, this))
        chatInput.setOnCommonPhrasesChoose(ChatInputAppendText(chatInput))
        chatInput.setOnSendTextEvent { text -> sendText(text) }
        // 群聊里输入 "@" 时选择要 @ 的成员
        chatInput.setAtActionEvent(object : AtCallback {
            // This callback only removes the id from atUsers. Ids are added in sendAtMessages.
            override fun onAtUser(imUserId: String, userName: String) { atUsers.remove(imUserId) }
            override fun onAtSelected(atInfo: AtInfo) {
                // @ selection is ignored outside group chats.
                if (chatType == ChatType.GROUP.name) lifecycleScope.launch { showAtChooseDialog(this@ChatActivity, atInfo) }
            }
        })
        // The voice send runs on lifecycleScope, so it is cancelled if the activity is destroyed
        // first.
        chatInput.setOnSendVoiceEvent { duration, voiceFilePath -> lifecycleScope.launch { sendVoiceMessage(this@ChatActivity, voiceFilePath, duration) } }
        // 群聊的工具条：上报打卡、打卡记录
        if (chatType == ChatType.GROUP.name && !systemFromChat) {
            chatInput.setToolsVisible(true)
            // The punch-in launcher reads conversationId at tap time, so before a conversation
            // opens it gets an empty string.
            chatInput.setOnPunchInEvent { com.quavano.im.chat.punch.PunchInLauncher(this, conversationId.orEmpty(), viewModel).show() }
            chatInput.setOnReportRecordEvent { app.routes.ImRoutes.ReportSearchRoute.buildPostcard(conversationId).navigation(this) }
        }

        // Each emission is a (groupId, result) pair. result.first is the page and result.second
        // marks appends, and emissions for other conversations are dropped.
        ImMessageManager.instance.liveData.observeWhileAlive(this, newOnly = true) { (groupId, result) ->
            if (groupId != conversationId) return@observeWhileAlive
            // A null page is taken as a wipe by another screen only while this one is not resumed.
            if (result.first == null && !lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) reloadOnReturn = true
            // Read before the models are replaced, so it tells whether the list was empty before
            // this emission.
            val firstLoad = binding.chatList.models.isNullOrEmpty()
            // 定位的一页没到最新：发出的图片、语音、视频、位置（本地那行，还没有 sequence）同发出的文字，不接在它后面、不滚过去，往下翻时依次取到
            val records = result.first?.records?.filter { !newerToLoad || !it.sequence.isNullOrEmpty() }
            // 往下翻取到的不满一页：已到最新的消息
            if (binding.refreshLayout.isLoading && (records?.size ?: 0) - binding.chatList.models.orEmpty().size < PAGE_SIZE) newerToLoad = false
            // Models are replaced wholesale with the store's filtered records. For the check
            // above: with 40 rows shown and 55 records after a page-down, 55 − 40 = 15 < 20, so
            // the newest has been reached and newerToLoad clears; 60 records would leave it set.
            binding.chatList.models = records
            binding.refreshLayout.finish()
            // 只在首次载入、发出或收到消息（加在末尾）时滚到最后一条；取更早、更新的一页时停在原处
            if (firstLoad || result.second && !newerToLoad) binding.chatList.scrollToPosition((records?.size ?: 1) - 1)
        }
        // 定位到的一页（查找聊天记录的结果、@我的消息、未读的开头）换下已有的消息，列表停在定位的那条（bindMsg 里闪一下）
        viewModel.chatMsgListResultLive.observe(this) { result ->
            val groupId = conversationId ?: return@observe
            // A null or empty positioning result is ignored and the current list stays.
            val list = result?.first?.takeIf { it.isNotEmpty() } ?: return@observe
            // A full page of 20 may be followed by newer messages, so later arrivals are held
            // back. A shorter page already reaches the newest.
            newerToLoad = list.size >= PAGE_SIZE
            // Clearing first makes the positioned page replace the old messages instead of merging
            // with them. Duplicates inside the page are skipped by the add.
            ImMessageManager.instance.clean(groupId)
            ImMessageManager.instance.addMessagesIgnoreDuplicates(groupId, list)
            // Scrolls to the first row flagged isPositionMessage, or to the top when none is.
            // bindMsg clears the flag after flashing that row.
            binding.chatList.scrollToPosition(binding.chatList.models.orEmpty().indexOfFirst { (it as? ImChatMsgModel)?.isPositionMessage == true }.coerceAtLeast(0))
        }
        // 有人@我、未读消息：点了跳到那条，之后再确认已读
        viewModel.atListAndAckSequenceLive.observe(this) { resp ->
            val groupId = conversationId ?: return@observe
            // This runs only after the @ and unread response has arrived, so acknowledgement
            // follows the lookup, as the note above asks.
            viewModel.onReceiveMsg(groupId, 0)
            // Only the first @ entry is offered. Tapping hides the banner and positions from that
            // message id with the second argument true.
            val at = resp?.msgAtList?.firstOrNull()
            binding.atMsgText.setVisibleOrGone(at != null)
            binding.atMsgText.setOnClickListener { binding.atMsgText.setVisibleOrGone(false); viewModel.positionMessage(ImPositionMessageReq(groupId, true, PAGE_SIZE, startMessageId = at?.messageId), true) }
            val unread = resp?.unreadCount ?: 0
            binding.unreadMsgText.text = "${unread}条新消息"
            // The banner shows only when more than one page is unread: 25 unread shows it, while
            // 20 does not, because the first 20-message page already covers them.
            binding.unreadMsgText.setVisibleOrGone(unread > PAGE_SIZE)
            // Tapping positions from lastAckSequence with the second argument false, the same mode
            // openConversation uses for search results.
            binding.unreadMsgText.setOnClickListener { binding.unreadMsgText.setVisibleOrGone(false); viewModel.positionMessage(ImPositionMessageReq(groupId, false, PAGE_SIZE, resp?.lastAckSequence), true) }
        }
        viewModel.createChatResultLive.observe(this) { resp ->
            val groupId = resp?.groupIdList?.firstOrNull() ?: return@observe
            privateGroupId = groupId
            openConversation(groupId)
        }
        viewModel.groupDetailLive.observe(this) {
            // 被移出、群已解散或禁言：输入框不可用
            val off = it?.status != null && it.status != GroupStatus.NORMAL.name
            // A null detail returns here after off is computed, so nothing below runs for it.
            bindGroupDetail(binding.chatTitleText, binding.subTitleText, binding.tagView, it ?: return@observe, off, getGroupStatusMessage(it.status))
            // 系统会话：标题不带人数
            if (systemFromChat) binding.chatTitleText.text = it.name?.takeIf { name -> name.isNotEmpty() } ?: "群聊"
            // setEnable runs only when the state has to flip. inputEnabled equal to off means the
            // input is currently in the wrong state.
            if (binding.chatInput.inputEnabled == off) binding.chatInput.setEnable(!off)
            // ownerId is compared as a string with the current imUserId. Only the owner gets
            // canRevoke.
            canRevoke = it.ownerId?.toString() == WygUserManager.instance.imUserId
            // 置顶的群公告；关掉的那条（按公告 id）不再显示
            val descId = it.descId.orEmpty()
            binding.noticeContentText.text = it.desc
            // Shown when the notice is pinned, non-empty, and its descId differs from the id
            // stored as closed. A new notice id therefore reappears after an earlier one was
            // closed.
            binding.noticeContainer.setVisibleOrGone(it.descIsTop == true && !it.desc.isNullOrEmpty() && AppPrefs.ChatPrefs.getNoticeClose(conversationId.orEmpty()) != descId)
            binding.noticeCloseIcon.setOnClickListener { AppPrefs.ChatPrefs.setNoticeClose(conversationId.orEmpty(), descId); binding.noticeContainer.setVisibleOrGone(false) }
        }
        // 本群改名、设置或解散的推送（GROUP_UPDATE_CHAT）：同样重读群信息
        ImMessenger.groupUpdateLiveData.observe(this) { if (chatType == ChatType.GROUP.name && it.groupId == conversationId) viewModel.fetchGroupDetail(ImGroupDetailReq(targetId.orEmpty())) }
        viewModel.friendDetailLive.observe(this) {
            bindFriendDetail(binding.chatTitleText, binding.subTitleText, binding.tagView, it ?: return@observe, false)
            // Without a phoneRequest, phoneApplyScene and the exchange button keep their previous
            // state.
            val phoneRequest = it.phoneRequest ?: return@observe
            phoneApplyScene = phoneRequest.isShowPhoneExchangeMessage
            binding.chatInput.updatePhoneExchangeButton(phoneRequest.isShowPhoneExchangeButton, PhoneApplyDetailAction(this, it))
            // 对方的换号申请还在等我答复（申请到时我不在本页）
            if (phoneRequest.receiverId == WygUserManager.instance.imUserId && phoneRequest.requestExchangeStatus == 0) showPhoneExchangeRequest(phoneRequest.requestExchangeId)
        }
        // 我申请换号、我答复对方之后，对方答复之后：重取对方信息，换号按钮随之置灰或收起
        listOf(viewModel.phoneApplyResultLive, viewModel.exchangePhoneApproveResultLive).forEach { result ->
            result.observe(this) { if (it != null) fetchFriendDetail() }
        }
        // Status pushes for this conversation refetch the friend detail, which redraws the
        // exchange button.
        ImMessenger.phoneExchangeStatusLiveData.observeWhileAlive(this) { (groupId, _) ->
            if (groupId == conversationId) fetchFriendDetail()
        }
        viewModel.sendResumeButtonShowLive.observe(this) {
            // Passed on as the enum's ordinal: SHOW for true, HIDE for false or null.
            val status = if (it == true) SendResumeButtonStatus.SHOW else SendResumeButtonStatus.HIDE
            binding.chatInput.updateSendResumeButton(status.ordinal, ResumeSendAction(this))
        }
        // 注册时补发的上一个申请（本页打开前到的，可能已答复）不算：还在等我答复的由好友详情的 phoneRequest 显示
        val requestBefore = ImMessenger.phoneExchangeRequestLiveData.value
        ImMessenger.phoneExchangeRequestLiveData.observeWhileAlive(this) { request ->
            if (request !== requestBefore && request.first == conversationId) showPhoneExchangeRequest(request.second)
        }
        // 收到本会话的新消息
        ImMessenger.chatMsgLiveData.observeWhileAlive(this) { msg ->
            val groupId = conversationId ?: return@observeWhileAlive
            // A null push gives a null groupId, which never equals the open id, so it returns here
            // too.
            if (msg?.groupId != groupId) return@observeWhileAlive
            // 撤回、更新的帧带着已有消息的 id：替换原消息
            if (ImMessageManager.instance.findMsgByMessageId(groupId, msg.id.orEmpty()) != null) {
                // The stored message with the same id is swapped for the new frame, and the frame
                // is not appended.
                ImMessageManager.instance.replaceMsgByMessageId(groupId, msg)
                return@observeWhileAlive
            }
            // 推送的消息不带 createdLong（排序便退到秒级的 created 和 sequence）：按到达时间记，如本地发出的消息
            if (msg.createdLong.isNullOrEmpty()) msg.createdLong = System.currentTimeMillis().toString()
            // 定位的一页没到最新（或别的页清空了共用的消息、回来时重取）：不接在后面
            if (!newerToLoad && !reloadOnReturn) viewModel.addSendMsg(groupId, msg, false)
            // 没显示的本地那行（定位的一页没到最新时发出的）已到服务端：去掉它，往下翻时取到服务端的那条
            else msg.clientMessageId?.takeIf { it.isNotEmpty() }?.let { ImMessageManager.instance.findMsgById(groupId, it) }?.let { it.id = msg.id; ImMessageManager.instance.cleanById(groupId, listOfNotNull(msg.id)) }
            // Runs for every new push in this conversation, whether or not it was added to the
            // list.
            viewModel.onReceiveMsg(groupId, 0)
        }
        // 服务端收到自己发出的消息
        ImMessenger.lastReceivedInfo.observeWhileAlive(this) { (groupId, isAck, _) ->
            val clientId = pendingClientMessageId ?: return@observeWhileAlive
            // Only acks for this conversation count. The ack's own content is not compared with
            // the pending id.
            if (!isAck || groupId != conversationId) return@observeWhileAlive
            // Cleared on the first matching ack, so later acks are ignored until the next send
            // sets a new id.
            pendingClientMessageId = null
            // sendStatus is changed in place on the stored object, so notifyMessages has to push
            // the change to the list.
            ImMessageManager.instance.findMsgById(groupId, clientId)?.sendStatus = ChatMsgStatus.SEND_SUCCEED
            ImMessageManager.instance.notifyMessages(groupId)
        }
        // Both register observers and listeners that use binding, so they must run after it is
        // assigned above.
        initLocationAndCards()
        initMultiChooseAndMedia()
    }

    /**
     * Group chats open the target id directly. Single chats need the private group id; when it is
     * missing they create the chat, and the open then happens in createChatResultLive.
     */
    override fun refresh() {
        if (chatType == ChatType.GROUP.name) {
            openConversation(targetId.orEmpty())
            viewModel.fetchGroupDetail(ImGroupDetailReq(targetId.orEmpty()))
        } else {
            fetchFriendDetail()
            if (privateGroupId.isNullOrEmpty()) {
                // listOfNotNull drops a null targetId, so the peer list may be empty.
                viewModel.createChat(ImChatCreateReq("ANDROID", null, null, listOfNotNull(targetId), true))
            } else {
                openConversation(privateGroupId!!)
            }
        }
    }

    private fun openConversation(groupId: String) {
        // Set first, because every loader and observer keys on it. For positionSequence "105" the
        // request starts at "104", putting message 105 at the head of the page; a non-numeric
        // value is sent unchanged.
        conversationId = groupId
        // 从查找聊天记录的结果进来：打开在那条消息处（startSequence 不含它那条：从前一条之后取，那条在页首）
        if (positionSequence.isNullOrEmpty()) loadMessages("", true) else viewModel.positionMessage(ImPositionMessageReq(groupId, false, PAGE_SIZE, positionSequence?.toLongOrNull()?.minus(1)?.toString() ?: positionSequence), true)
        // 有人@我、未读几条（问过之后才确认已读）
        viewModel.fetchAtListAndAckSequence(groupId)
        // 上次没发出的草稿
        AppPrefs.getDraft(groupId)?.let { draft ->
            binding.chatInput.getEditText().setText(draft.draft)
            // Ids and names are split and paired in order: "a,b" with "Ann,Bo" gives a→Ann and
            // b→Bo. zip stops at the shorter list, and empty ids, such as the one an empty saved
            // string splits into, are skipped.
            draft.atIds.orEmpty().split(",").zip(draft.atNames.orEmpty().split(",")).forEach { (id, name) -> if (id.isNotEmpty()) atUsers[id] = name }
        }
        // The resume-button state is fetched only for single chats.
        if (chatType != ChatType.GROUP.name) viewModel.fetchShowSendResumeButton(groupId)
    }

    /** 取对方信息（标题、换号按钮、等我答复的换号申请） */
    private fun fetchFriendDetail() = viewModel.fetchFriendDetail(ImFriendDetailReq(targetId, "ANDROID", privateGroupId))

    /** 对方申请交换电话：显示同意/拒绝 */
    private fun showPhoneExchangeRequest(requestExchangeId: String) {
        // The handlers read conversationId at tap time. A new request id replaces the handlers of
        // any earlier one.
        binding.exchangePhoneContainer.visibility = View.VISIBLE
        binding.agreeExchangePhoneButton.setOnClickListener { approvePhoneExchange(conversationId.orEmpty(), requestExchangeId, true) }
        binding.rejectExchangePhoneButton.setOnClickListener { approvePhoneExchange(conversationId.orEmpty(), requestExchangeId, false) }
    }

    private fun approvePhoneExchange(groupId: String, requestExchangeId: String, permitted: Boolean) {
        // The banner is hidden right away. It shows again only through another
        // showPhoneExchangeRequest call.
        binding.exchangePhoneContainer.visibility = View.GONE
        viewModel.exchangePhoneApprove(ImExchangePhoneApprove(groupId, permitted, requestExchangeId))
    }

    /** 自 [sequence] 往前取一页（空为最新一页），[isRefresh] 时替换已有的消息 */
    private fun loadMessages(sequence: String, isRefresh: Boolean) {
        // Pull-down passes isRefresh false so the older page is added to what is loaded. The first
        // open and the return reload pass true.
        viewModel.fetchChatMsgList(
            ImChatMsgListReq(conversationId, 1, 1, sequence, PAGE_SIZE),
            checkMode = false,
            isRefresh = isRefresh,
            lastUnreadMsgSequence = null
        )
    }

    private fun sendText(text: String) {
        val groupId = conversationId ?: return
        // Blank text is dropped before the mention state is touched.
        if (text.isBlank()) return
        // Mentions go out as parallel comma lists, or null when there are none. They are cleared
        // right after the message is built, so the next send starts empty.
        val msg = ImMessenger.buildTextMessage(text, listOf(groupId), replyId = binding.chatInput.getReplyId(), privateGroupId = privateGroupId,
            atUserIds = atUsers.keys.joinToString(",").ifEmpty { null }, atUserNames = atUsers.values.joinToString(",").ifEmpty { null })
        atUsers.clear()
        ImMessenger.sendTextMessage(msg)
        // Kept for the ack observer, which marks the matching local row SEND_SUCCEED.
        pendingClientMessageId = msg.clientMessageId
        // 回复：本地这一行也带着被引用的消息，一出现就显示引用
        val quoted = binding.chatInput.getReplyId()?.let { ImMessageManager.instance.findMsgByMessageId(groupId, it) }
        binding.chatInput.showReplyContent(false)
        // 定位的一页没到最新：发出的消息等往下翻时取到
        if (newerToLoad) return
        val user = WygUserManager.instance
        // The local row carries clientMessageId and WAIT status so the ack observer can find it.
        // createdLong in milliseconds keeps it ordered like pushed messages.
        viewModel.addSendMsg(
            groupId,
            ImChatMsgModel(
                contentType = MsgContentType.TEXT.name,
                content = text,
                applyType = msg.applyType,
                cardMessageList = quoted?.let { listOf(CardMessageModel(id = it.id, senderName = it.senderName, content = it.content, contentType = it.contentType)) },
                groupId = groupId,
                senderId = user.imUserId,
                senderName = user.userInfo?.personalInfoVo?.username,
                senderAvatar = user.userInfo?.personalInfoVo?.avatar,
                created = DateFormatUtils.formatMillis(System.currentTimeMillis()),
                createdLong = System.currentTimeMillis().toString(),
                clientMessageId = msg.clientMessageId,
                sendStatus = ChatMsgStatus.WAIT
            ),
            false
        )
    }

    /** 回复：输入框上显示被引用的消息，取消时收起 */
    fun setReplyMode(isReply: Boolean) {
        if (!isReply) binding.chatInput.showReplyContent(false)
    }

    /** 清除多选的勾选 */
    fun resetSelection() {
        // Only flips the model flags. Rows show the change on their next bind.
        binding.chatList.bindingAdapter.models?.forEach { (it as? ImChatMsgModel)?.checked = false }
    }

    /** 勾选 [ids] 对应的消息 */
    fun selectMessages(ids: List<String>) {
        // Matches by message id, and a model whose id is null is never selected.
        binding.chatList.bindingAdapter.models?.forEach { if (it is ImChatMsgModel && it.id in ids) it.checked = true }
    }

    /** 退出多选 */
    fun exitSelectMode() {
        val adapter = binding.chatList.bindingAdapter
        // toggle() is called only while in toggle mode, so repeated calls leave the mode off.
        if (adapter.toggleMode) adapter.toggle()
    }

    /** 把选中的成员以 "@名字 " 插入输入框（[start] 为输入的 "@" 的位置） */
    fun sendAtMessages(users: List<Triple<ImSelectListReq, Triple<String, String, String?>, String>>, start: Int) {
        users.forEach { (req, info, _) ->
            val imUserId = req.imUserId ?: return@forEach
            // Users without an imUserId are skipped.
            binding.chatInput.getTextWatcher()?.insertMention(GroupMemberResp(imUserId = imUserId, memberName = info.first))
            // The span covers "@" plus the name: start 5 with the name "Ann" gives 5 to 9.
            binding.chatInput.addAtInfo(AtInfo(start, start + info.first.length + 1, imUserId, info.first))
            atUsers[imUserId] = info.first
        }
    }

    /**
     * Each full bind rebuilds the row in order: content text, name, avatar actions, long-press
     * menu, location and card parts, the card row, then the multi-choose box.
     */
    private fun bindMsg(holder: BindingAdapter.BindingViewHolder) {
        val msg = holder.getModel<ImChatMsgModel>()
        holder.findView<TextView>(R.id.tv_msg_time).text = msg.showTime
        // 图片、视频、文件、合并转发、富文本的行没有文字内容
        val content = if (bindMediaMsg(holder, msg)) null else holder.findView<TextView>(R.id.tv_msg_content)
        content?.text = when {
            // A retracted message shows its retracted text when present, otherwise its original
            // content.
            msg.isRetract == true -> msg.retracted ?: msg.content
            // Any type name that starts with TIP also gets emoji spans, so TIP subtypes render
            // like plain text.
            msg.contentType == MsgContentType.TEXT.name || msg.contentType == MsgContentType.LINK.name || msg.contentType?.startsWith(MsgContentType.TIP.name) == true ->
                EmojiSpanUtils.buildEmojiText(this, msg.content)
            // 打卡汇报：标签后是打卡的地点，与聊天记录里引用它时相同
            msg.contentType == MsgContentType.CHECK_IN_REPORT.name -> buildShowContent(MsgContentType.CHECK_IN_REPORT.name, msg.content)
            else -> MsgContentType.values().firstOrNull { it.name == msg.contentType }?.showContent?.takeIf { it.isNotEmpty() } ?: msg.content
        }
        // findViewById with ?. because not every row layout has a name or avatar view.
        holder.itemView.findViewById<TextView>(R.id.tv_user_name)?.text = msg.nickName ?: msg.senderName
        // 头像：点开发送人的名片，群里长按 @ 他
        holder.itemView.findViewById<ImageView>(R.id.iv_msg_header)?.let { setAvatar(binding.chatList.bindingAdapter.toggleMode, it, msg, msg.senderId.orEmpty(), { id, name, avatar ->
            if (isGroupChat == true && binding.chatInput.inputEnabled) sendAtMessages(listOf(Triple(ImSelectListReq(id), Triple(name, avatar, null), "")), binding.chatInput.getEditText().selectionStart)
        }) { ContactRoutes.CardPersonRoute.buildPostcard(if (isGroupChat == true) InfoType.GROUP.name else InfoType.CHAT.name, msg.senderId, conversationId, if (isGroupChat == true) ChannelType.GROUP.name else ChannelType.CHAT.name).navigation(this) } }
        holder.itemView.setOnLongClickListener { v ->
            val mine = msg.senderId == WygUserManager.instance.imUserId
            // 长按选中整条消息的文字，复制的就是它
            msg.contentSelect = content?.text?.toString()
            // contentSelect is set to the whole bound text so copy takes it. The sixth argument is
            // true for one's own messages or when canRevoke holds.
            actionPop.show(this, v, msg, holder.modelPosition, true, mine || canRevoke, msg.isSystem == true, true, MessageActionHandler(this, msg))
            true
        }
        // Location and card handling need the text view, so media rows skip it.
        if (content != null) bindLocationAndCard(holder, msg, content)
        bindCardRow(holder, msg)
        bindMultiChoose(holder, msg)
        // 定位到的消息（查找聊天记录、@我）闪一下
        if (msg.isPositionMessage == true) { msg.isPositionMessage = false; lifecycleScope.launch { flashBackground(holder.itemView) } }
    }

    /** 待办存好后打开它的页面（“更多”面板里的“位置”见 initMultiChooseAndMedia） */
    private fun initLocationAndCards() {
        viewModel.chatCreateTodoResultLive.observe(this) { if (it != null) viewModel.fetchTodoPath(ApiUrls.getBaseUrl() + it) }
        viewModel.todoPathLive.observe(this) { if (it != null) SchemeRouter.open(this, it) }
    }

    /** 本页打开了地图页选位置，等它选好的位置 */
    private var mapOpened = false

    /** 地图页选好的位置（只认本页请求的）作为位置消息发出 */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMapAddressEvent(event: MessageEvent) {
        if (event.type != Constants.MAP_ADDRESS_RESULT) return
        val address = GsonParser().fromJson(event.data, BaseMapAddress::class.java)
        val groupId = conversationId ?: return
        // 同一会话的两页（如查找结果打开的一页盖在原来那页上）都收到它：只由打开地图的那页发出
        if (address.source != MAP_REQUEST_CODE || !mapOpened) return
        // Reset so a repeated result event for the same pick does not send twice.
        mapOpened = false
        // The detailed address joins province, city, area and address with no separator, treating
        // nulls as empty. Longitude and latitude are sent as strings.
        val content = GsonParser().toJson(WsMsgLocationModel(address.longitude?.toString(), address.latitude?.toString(), simpleAddress = address.name,
            detailedAddress = "${address.province.orEmpty()}${address.city.orEmpty()}${address.area.orEmpty()}${address.address.orEmpty()}"))
        val msg = ImMessenger.buildLocationMessage(content, listOf(groupId), binding.chatInput.getReplyId())
        ImMessenger.sendLocationMsg(msg)
        // Becomes the pending ack id and replaces any earlier one.
        pendingClientMessageId = msg.clientMessageId
        val user = WygUserManager.instance
        // The local row is added even while newerToLoad is set. The liveData filter then keeps it
        // hidden until it has a sequence.
        viewModel.addSendMsg(groupId, ImChatMsgModel(contentType = MsgContentType.LOCATION.name, content = content, groupId = groupId,
            senderId = user.imUserId, senderName = user.userInfo?.personalInfoVo?.username, senderAvatar = user.userInfo?.personalInfoVo?.avatar,
            created = DateFormatUtils.formatMillis(System.currentTimeMillis()), createdLong = System.currentTimeMillis().toString(),
            clientMessageId = msg.clientMessageId, sendStatus = ChatMsgStatus.WAIT), false)
    }

    /** 位置消息：显示地名，点开导航。表单（系统）消息：标题、附加文字和它的操作按钮，点按钮交服务端处理 */
    private fun bindLocationAndCard(holder: BindingAdapter.BindingViewHolder, msg: ImChatMsgModel, content: TextView) {
        // runCatching swallows malformed content. A location row with bad JSON keeps its plain
        // text and gets no navigation.
        val location = if (msg.contentType == MsgContentType.LOCATION.name) runCatching { GsonParser().fromJson(msg.content, WsMsgLocationModel::class.java) }.getOrNull() else null
        if (location != null) content.text = buildShowContent(MsgContentType.LOCATION.name, msg.content)
        // Order matters: multi-choose beats navigation, and navigation beats the card link.
        val open = when {
            // 多选时点一下是勾选这一行
            binding.chatList.bindingAdapter.toggleMode -> null
            location != null -> LocationPickClickListener(content, 1000L, binding.chatList.bindingAdapter, LocationNavigator, location)
            // 系统、审批卡片：点正文打开它的页面
            msg.contentType == MsgContentType.STRUCTUAL.name && !msg.footer?.appContentUrl.isNullOrEmpty() ->
                FooterUrlTenantClickListener(content, 500L, msg) { url, _, _, _ -> SchemeRouter.open(this, url) }
            else -> null
        }
        content.setOnClickListener(open)
        // Set explicitly, because a non-null setOnClickListener turns clickable on but null does
        // not turn it off.
        content.isClickable = open != null
        // 回复：被引用的消息（发送者、内容）显示在回复下，点它列表滚到那条消息
        val quote = msg.cardMessageList?.firstOrNull()?.takeIf { msg.applyType == MsgApplyType.REPLY.name }
        holder.itemView.findViewById<View>(R.id.reply_cl)?.apply {
            setVisibleOrGone(quote != null)
            // The listener is attached even when the quote is hidden. It scrolls through
            // onReplyToPosition.
            setOnClickListener(CardMessageIdClickListener(this, 500L, msg, binding.chatList.bindingAdapter, ::onReplyToPosition))
        }
        holder.itemView.findViewById<TextView>(R.id.tv_msg_reply_name)?.text = quote?.senderName
        holder.itemView.findViewById<TextView>(R.id.tv_msg_reply_content)?.text = quote?.let { buildShowContent(it.contentType.orEmpty(), it.content) }
        // The lookups below use findView with no null check, so only layouts that have this
        // container reach them.
        val buttons = holder.itemView.findViewById<LinearLayout>(R.id.ll_structural_buttons) ?: return
        val card = msg.contentType == MsgContentType.STRUCTUAL.name
        val expand = msg.footer?.expandTextInfo
        holder.findView<TextView>(R.id.tv_msg_structural_title).apply { text = msg.title; setVisibleOrGone(card && !msg.title.isNullOrEmpty()) }
        // isTop true puts the expand text above the buttons. false or null puts it below, so
        // exactly one of the two views shows it on a card.
        holder.findView<TextView>(R.id.tv_msg_structural_content_top).apply { text = expand?.content; setVisibleOrGone(card && expand != null && expand.isTop == true) }
        holder.findView<TextView>(R.id.tv_msg_structural_content_bottom).apply { text = expand?.content; setVisibleOrGone(card && expand != null && expand.isTop != true) }
        // Buttons are rebuilt on every bind, and clearing first stops a reused row from collecting
        // duplicates.
        buttons.removeAllViews()
        buttons.setVisibleOrGone(card && !msg.footer?.details.isNullOrEmpty())
        // 每个操作一个描边按钮，选过（不可再点）的字变灰
        val dp = resources.displayMetrics.density
        if (card) msg.footer?.details?.forEach { detail ->
            val button = TextView(this).apply { text = detail.content; isEnabled = detail.canClick != false; setPadding((16 * dp).toInt(), (6 * dp).toInt(), (16 * dp).toInt(), (6 * dp).toInt()); setBackgroundResource(R.drawable.im_bg_radius_stroke_gray_6); setTextColor(if (isEnabled) 0xFF2A64F6.toInt() else 0xFFC9CDD4.toInt()) }
            // The listener gets the view model's process call plus the message, the detail and the
            // holder. canClick is passed too.
            button.setOnClickListener(SystemMsgProcessClickListener(button, 500L, detail.canClick != false, viewModel::systemMessageProcess, msg, detail, holder))
            buttons.addView(button, LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT).apply { setMargins(0, (8 * dp).toInt(), (12 * dp).toInt(), 0) })
        }
        // 选过之后卡片多出结果一行：它是最后一条时，排好后列表再滚到它，按钮不落在输入框下
        val position = holder.modelPosition
        // post waits for layout, so the scroll sees the card's grown height.
        if (card && position == binding.chatList.models.orEmpty().lastIndex) binding.chatList.post { binding.chatList.scrollToPosition(position) }
    }

    /**
     * 图片、视频、文件、合并转发、富文本消息的行（按 ChatMsgLayouts 选的布局）；不是这几种行时返回 false。
     * 图片、视频点开浏览器，文件点开预览，合并转发点开聊天记录；长按同整行。
     */
    private fun bindMediaMsg(holder: BindingAdapter.BindingViewHolder, msg: ImChatMsgModel): Boolean {
        val row = holder.itemView
        // Read once per bind. The click lambdas below use this captured value.
        val toggleMode = binding.chatList.bindingAdapter.toggleMode
        // The row kind comes from the layout id, and each pair covers outgoing and incoming.
        val open: View = when (holder.itemViewType) {
            R.layout.im_item_chat_image_msg_outcoming, R.layout.im_item_chat_image_msg_incoming -> row.findViewById<ImageView>(R.id.imv_msg_content).also {
                displayMsgImage(this, it, msg)
                // The long-image marker depends on isLongImage for the message's width and height,
                // with missing sizes read as 0.
                row.findViewById<View>(R.id.imv_msg_large_img).setVisibleOrGone(ImageScaleCalculator.isLongImage(msg.width.intOrZero(), msg.height.intOrZero()))
                // The remote fileUrl is used first, then localUrl for messages still uploading.
                it.setOnClickListener { if (!toggleMode) ChatMsgImageClickHandler(::onImageClick, msg)(msg.fileUrl ?: msg.localUrl.orEmpty(), 0) }
            }
            R.layout.im_item_chat_video_msg_outcoming, R.layout.im_item_chat_video_msg_incoming -> row.findViewById<ImageView>(R.id.iv_msg_video).also {
                displayMsgVideo(this, it, msg)
                bindVideoMsgTime(row.findViewById(R.id.tv_video_time), msg.fileTime)
                // Videos call onImageClick directly with zero size and index, bypassing
                // ChatMsgImageClickHandler.
                it.setOnClickListener { if (!toggleMode) onImageClick(msg.fileUrl ?: msg.localUrl.orEmpty(), msg.id.orEmpty(), 0, 0, 0) }
            }
            R.layout.im_item_chat_file_msg_outcoming, R.layout.im_item_chat_file_msg_incoming -> row.findViewById<View>(R.id.ll_msg_content).also {
                bindFileInfo(row.findViewById(R.id.imv_file_type), row.findViewById(R.id.tv_file_name), row.findViewById(R.id.tv_file_size), row.findViewById(R.id.tv_file_time), msg)
                // The preview route gets the message's created time as well as url, type, name and
                // size.
                setupFileClick(this, toggleMode, it, msg) { url, type, name, _, size -> ImRoutes.FilePreviewRoute.buildPostcard(url, type, name, msg.created, size).navigation(this) }
            }
            R.layout.im_item_chat_forward_msg_outcoming, R.layout.im_item_chat_forward_msg_incoming -> row.findViewById<View>(R.id.cl_content_container).also {
                setupForwardRecordsWithKeyword(this, row.findViewById(R.id.tv_msg_title), row.findViewById(R.id.ll_forward_records), msg, "")
                it.setOnClickListener { if (!toggleMode) ImRoutes.ChatRecordRoute.buildPostcard(msg.id).navigation(this) }
            }
            R.layout.im_item_chat_html_msg_outcoming, R.layout.im_item_chat_html_msg_incoming -> row.findViewById<CustomView>(R.id.cv_html_content).also {
                // Images inside HTML go through ImageClickForwarder to onImageClick. Links open
                // through SchemeRouter.
                it.bindContent(msg.content.orEmpty(), null, isSelfMsg(msg), ImageClickForwarder(::onImageClick, msg)) { url -> SchemeRouter.open(this, url) }
            }
            else -> return false
        }
        // Forwards the long press to the row, so the menu bindMsg attaches to the row applies here
        // too.
        open.setOnLongClickListener { row.performLongClick() }
        // 多选时点一下是勾选这一行
        if (toggleMode) open.setOnClickListener { row.performClick() }
        // 自己发出、还在上传的：显示上传进度，进度由 ChatMsgPayloadUpdater 刷新
        row.findViewById<TextView>(R.id.tv_progress)?.apply { text = "${msg.progress}%"; setVisibleOrGone(msg.sendStatus == ChatMsgStatus.WAIT) }
        return true
    }

    /** 点开时的图片（或视频）：等会话里它前后的图片、视频取回后在浏览器里打开 */
    private var pendingMediaUrl: String? = null

    /** 点了消息 [messageId] 里的图片（或视频）[url]：取会话里它前后各 10 个图片、视频，左右滑动浏览 */
    @Suppress("UNUSED_PARAMETER")
    private fun onImageClick(url: String, messageId: String, width: Int, height: Int, index: Int) {
        // Only the latest tap is kept, and the image-list reply is matched against it.
        pendingMediaUrl = url
        viewModel.fetchImageList(conversationId.orEmpty(), messageId, true, 10, 10)
    }

    /** 取回的图片、视频在浏览器里打开，从点开的那个开始；它不在其中时（如富文本里的图片）只看它一张 */
    private fun showMediaList(list: List<ImImageListResp>?) {
        // Cleared on first use, so an imageListLive value with no tap pending does nothing.
        val url = pendingMediaUrl ?: return
        pendingMediaUrl = null
        // Entries without a fileUrl, and types other than IMG and VIDEO_NEW, are dropped.
        val items = list.orEmpty().mapNotNull { item ->
            val fileUrl = item.fileUrl ?: return@mapNotNull null
            when (item.contentType) {
                MsgContentType.IMG.name -> MediaItem(2, VideoMediaInfo(fileUrl, 0))
                // fileTime is divided by 1000 and truncated: "15300" gives 15. Missing width and
                // height become 0.
                MsgContentType.VIDEO_NEW.name -> MediaItem(1, VideoMediaInfo(fileUrl, ((item.fileTime?.toDoubleOrNull() ?: 0.0) / 1000).toInt(), item.width.orZero, item.height.orZero,
                    item.messageDerivedResp?.derivedFile?.fileUrl, item.fileSize))
                else -> null
            }
        }
        // Matched by exact URL. A URL that is not in the list, such as a local path, falls back to
        // the single-image viewer.
        val position = items.indexOfFirst { it.data.url == url }
        if (position < 0) MediaBrowserLauncher.showGlideImage(this, url, true)
        else MediaBrowserLauncher.showMediaBrowser(this, items, position, true, object : MediaProcessAdapter.VoiceCallback { override fun onVoice() {} })
    }

    /** 列表滚到 id 为 [srcFileId] 的消息（点了回复里的引用） */
    private fun onReplyToPosition(srcFileId: String) {
        // Compares the quoted id with each model id. No match leaves the list where it is.
        val position = binding.chatList.models?.indexOfFirst { (it as? ImChatMsgModel)?.id == srcFileId } ?: -1
        if (position >= 0) binding.chatList.scrollToPosition(position)
    }

    companion object {
        /**
         * Page size for every fetch and positioning call. It is also the threshold for the unread
         * banner and for setting newerToLoad.
         */
        private const val PAGE_SIZE = 20

        /** 本页打开地图选点时带的 source，地图页的结果按它认领 */
        private const val MAP_REQUEST_CODE = 200002

        fun getConversationId(activity: ChatActivity): String? = activity.conversationId

        /** 把消息 [ids] 以标题 [title] 合并转发 */
        fun forwardWithTitle(activity: ChatActivity, ids: List<String>, title: String, groupId: String, isMerge: Boolean) {
            // Builds a FORWARD-type merge model. The share-list argument is null.
            ContactRoutes.NewForwardAndShareRoute.buildPostcard(null, ChatMsgMergeForwardModel(MsgApplyType.FORWARD.name, title, ids, groupId))
                .navigation(activity)
        }

        /** 把消息逐条分享到其他会话 */
        fun shareChatMessages(activity: ChatActivity, list: List<ImChatMsgModel>) {
            // The list is copied into an ArrayList for the postcard, and the merge model argument
            // is null.
            ContactRoutes.NewForwardAndShareRoute.buildPostcard(ArrayList(list), null).navigation(activity)
        }

        /** 把消息 [ids] 合并转发，标题与合并转发按钮的相同 */
        fun handleMergeForwardIds(activity: ChatActivity, ids: List<String>) {
            // Single chats join the friend's name and one's own name with a fixed connector, with
            // unknown names as empty strings. Group chats use a fixed literal, and both get the
            // same suffix.
            val title = "${if (activity.isGroupChat != true) "${activity.viewModel.friendDetailLive.value?.userName ?: ""}与${WygUserManager.instance.getUserInfo()?.personalInfoVo?.username ?: ""}" else "群聊"}的聊天记录"
            forwardWithTitle(activity, ids, title, activity.conversationId.orEmpty(), true)
        }
    }

    // ---- 多选消息，发送图片、文件 ----

    /** 等文件上传进度弹窗存好的文件：存好后发出文件消息 */
    private var pendingFileUpload = false

    private val pickFileLauncher = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        val path = uri?.let { UriUtils.uri2File(it)?.absolutePath } ?: return@registerForActivityResult
        // Set before the dialog opens, so sendSavedFile accepts the resulting FILE save even
        // though no placeholder row exists.
        pendingFileUpload = true
        ImFileUploadProgressDialog.newInstance(listOf(path)).show(supportFragmentManager, "upload")
    }

    private fun initMultiChooseAndMedia() {
        val adapter = binding.chatList.bindingAdapter
        // Toggle and check events are handed to listener objects that get the adapter and the
        // list.
        adapter.onToggle(MultiChooseModeListener(adapter, ::onMultiChooseModeChanged, binding.chatList))
        adapter.onChecked(MultiChooseCheckListener(adapter, binding.chatList))
        binding.cancelText.setOnClickListener(ThrottledClickListener(binding.cancelText, 500, this))
        val bar = binding.multiChooseBinding
        bar.forwardText.setOnClickListener(ForwardSelectedClickListener(bar.forwardText, 500, this))
        bar.mergeForwardText.setOnClickListener(MergeForwardClickListener(bar.mergeForwardText, 500, this))
        bar.deleteText.setOnClickListener {
            // Only checked messages that have ids are deleted. Confirming sends the server delete,
            // and local removal waits for deleteMessageReqLive.
            val ids = checkedMessages().mapNotNull { it.id }
            if (ids.isNotEmpty()) GroupDialogs.createDeleteMessagesDialog(this, { if (it) viewModel.deleteMessage(ImChatDeleteReq(conversationId, null, ids)) }).show()
        }
        // The bar buttons' enabled state comes only from these bus booleans.
        LiveEventBus.get<Boolean>("im_event_forward_enable").observe(this) { bar.forwardText.isEnabled = it }
        LiveEventBus.get<Boolean>("im_event_merge_forward_enable").observe(this) { bar.mergeForwardText.isEnabled = it }
        LiveEventBus.get<Boolean>("im_event_delete_enable").observe(this) { bar.deleteText.isEnabled = it }
        // 服务端删除后从本地移除，并退出多选
        viewModel.deleteMessageReqLive.observe(this) {
            viewModel.deleteChatMessages(it)
            exitSelectMode()
        }
        // 聊天设置里清空了聊天记录（FriendInfoActivity、GroupInfoActivity 发出）：本地也清空
        LiveEventBus.get<String>("im_event_msg_clear").observe(this) { viewModel.clearGroupMessages(conversationId) }
        // 转发成功（转发页、它的更多联系人和搜索页关闭时发出）：退出多选
        listOf(CommonStatusManager.instance.firstLoad, CommonStatusManager.instance.share).forEach { done -> done.observe(this) { if (it == true) exitSelectMode() } }
        // "更多"面板的工具格：群聊里没有音视频通话
        binding.chatInput.setMoreHidden(chatType == ChatType.GROUP.name)
        // Actions that need conversationId read it at tap time.
        binding.chatInput.setOnMoreClickEvent(object : ChatInputMoreView.OnMoreClickListener {
            override fun onActionClick(type: ChatInputMoreActionType) {
                when (type) {
                    // Each picked image becomes its own placeholder message that carries its width
                    // and height.
                    ChatInputMoreActionType.PHOTO -> FWPictureSelector.create(this@ChatActivity).getImageSizes { images ->
                        images.forEach { (path, width, height) ->
                            viewModel.sendPlaceholderMsg(conversationId, MsgContentType.IMG, MediaInfo(FileType.IMAGE, path, width = width, height = height))
                        }
                    }
                    // Any MIME type is accepted.
                    ChatInputMoreActionType.FILE -> pickFileLauncher.launch(arrayOf("*/*"))
                    // Marks this screen as the requester. onMapAddressEvent checks this flag
                    // together with MAP_REQUEST_CODE.
                    ChatInputMoreActionType.LOCATION -> { mapOpened = true; Routes.MapSearchRoute.build(0, 0.0, 0.0, "", true, MAP_REQUEST_CODE).navigation(this@ChatActivity) }
                    ChatInputMoreActionType.CommonPhrases -> NavigateClickListener(binding.chatInput, 500) {}.onClick(binding.chatInput)
                    // 拍好的照片、视频像相册选的一样发出
                    ChatInputMoreActionType.CAMERA -> CameraXMediaUtil.instance.open(true, object : MediaInfoCallback {
                        override fun onMediaInfo(info: MediaInfo?) {
                            // A null info sends nothing. VIDEO files go out as VIDEO_NEW, and
                            // anything else as IMG.
                            viewModel.sendPlaceholderMsg(conversationId, if (info?.fileType == FileType.VIDEO) MsgContentType.VIDEO_NEW else MsgContentType.IMG, info ?: return)
                        }
                    })
                    // 收藏页里选中的一条（见 im_event_select_collect_msg）转发到本会话
                    ChatInputMoreActionType.COLLECT -> ImRoutes.MyCollectRoute.buildPostcard(true, chatTitle.orEmpty()).navigation(this@ChatActivity)
                    // Asks for a call token. artcTokenResultLive opens the call page when the
                    // token arrives.
                    ChatInputMoreActionType.VIDEO_CALL -> viewModel.fetchArtcToken(conversationId, null, true, null)
                }
            }
        })
        // 上传到 OSS 后存为文件记录，存好后发出消息
        CommonStatusManager.instance.uploadResult.observe(this) { (_, files, tagAndType) ->
            // 视频封面没有自己的消息：存好后随视频消息发出（见 sendSavedFile）
            if (files.isNotEmpty() && (tagAndType.second == MsgContentType.VIDEO_THUMBNAIL.name || ImMessageManager.instance.findMsgById(conversationId.orEmpty(), tagAndType.first) != null)) {
                viewModel.saveFiles(tagAndType.second, ImOssSaveFilesReq(files), tagAndType.first)
            }
        }
        // Each saved-file result goes to sendSavedFile with its type and client id.
        CommonStatusManager.instance.fileResult.observe(this) { (type, resp, clientMessageId) -> sendSavedFile(type, resp, clientMessageId) }
        // 上传进度：记到占位消息上，只刷新它那一行的进度（ChatMsgPayloadUpdater）
        CommonStatusManager.instance.progress.observe(this) { (clientMessageId, progress) ->
            val msg = ImMessageManager.instance.uploadMsg(conversationId.orEmpty(), clientMessageId, progress) ?: return@observe
            // The lookup uses model positions, so headerCount is added for the adapter position:
            // model 4 with one header is item 5. Passing msg as the payload routes the update to
            // ChatMsgPayloadUpdater.
            val index = adapter.models?.indexOf(msg) ?: -1
            if (index >= 0) adapter.notifyItemChanged(index + adapter.headerCount, msg)
        }
        viewModel.imageListLive.observe(this) { showMediaList(it) }
        // Only ImChatMsgModel payloads are forwarded, and only once a conversation is open.
        LiveEventBus.get<Any>("im_event_select_collect_msg").observe(this) { msg ->
            if (msg is ImChatMsgModel && conversationId != null) ImMessenger.forwardMessages(listOf(msg), mutableListOf(conversationId!!))
        }
        // 拿到通话 token 后打开呼叫页，呼叫对方
        viewModel.artcTokenResultLive.observe(this) { pair ->
            val token = pair?.first ?: return@observe
            // Results without a token are ignored. The call invites only targetId, using the name
            // and avatar from the last friend detail.
            val friend = viewModel.friendDetailLive.value
            ImRoutes.VideoCallRoute.buildPostcard(CallVO(conversationId, createImUserId = WygUserManager.instance.imUserId, inviteImUserIds = arrayListOf(targetId.orEmpty()),
                inviteName = friend?.userName, invitorAvatar = friend?.avatar), CallType.DEFAULT.name, token).navigation(this)
        }
    }

    /** 拍摄的视频的封面存好后的文件 id：视频消息带着它发出 */
    private var videoCoverFileId: String? = null

    /** 存好的文件 [resp] 作为 [type] 消息发出；占位消息（[clientMessageId]）由服务端的回执标为已发送 */
    private fun sendSavedFile(type: String, resp: ImOssSaveFileResp?, clientMessageId: String) {
        val groupId = conversationId ?: return
        // Stops when no conversation is open or the response has no file id.
        val fileId = resp?.resps?.firstOrNull()?.fileId ?: return
        // A saved cover only stores its id for the next video and sends nothing by itself.
        if (type == MsgContentType.VIDEO_THUMBNAIL.name) { videoCoverFileId = fileId; return }
        val placeholder = ImMessageManager.instance.findMsgById(groupId, clientMessageId)
        // Without a placeholder, only a FILE save started by pickFileLauncher goes on, and it
        // consumes pendingFileUpload. Other types are dropped.
        if (placeholder == null && !(type == MsgContentType.FILE.name && pendingFileUpload)) return
        if (placeholder == null) pendingFileUpload = false
        // An empty client id, as from the file dialog path, gets a freshly generated one.
        val id = clientMessageId.ifEmpty { IdGenerator.generateId() }
        ImMessenger.sendChatMessage(
            when (type) {
                MsgContentType.IMG.name -> ImMessenger.buildImageMessage(fileId, listOf(groupId), null, false, id)
                // The stored cover id is attached and then cleared, so each cover goes with one
                // video. With no cover, an empty string is sent.
                MsgContentType.VIDEO_NEW.name -> ImMessenger.buildVideoMessage(fileId, listOf(groupId), null, false, id, videoCoverFileId.orEmpty()).also { videoCoverFileId = null }
                MsgContentType.FILE.name -> ImMessenger.buildFileMessage(fileId, listOf(groupId), null, false, id)
                MsgContentType.VOICE_NEW.name -> ImMessenger.buildVoiceMessage(fileId, listOf(groupId), null, false, id)
                else -> return
            }
        )
        // Kept for the ack observer, which marks the matching placeholder row sent.
        pendingClientMessageId = id
    }

    /**
     * Scans only the adapter's current models, so rows that are not loaded cannot be included.
     */
    private fun checkedMessages(): List<ImChatMsgModel> =
        binding.chatList.bindingAdapter.models?.filterIsInstance<ImChatMsgModel>()?.filter { it.checked }.orEmpty()

    /** 多选时隐藏输入框，显示底部操作条和"取消" */
    private fun onMultiChooseModeChanged(isMultiChoose: Boolean) {
        binding.multiChooseBinding.root.visibility = if (isMultiChoose) View.VISIBLE else View.GONE
        binding.chatInput.visibility = if (isMultiChoose) View.GONE else View.VISIBLE
        binding.cancelText.visibility = if (isMultiChoose) View.VISIBLE else View.GONE
        // INVISIBLE instead of GONE keeps the title bar's layout in place. Leaving the mode also
        // clears every check.
        binding.arrowBackIcon.visibility = if (isMultiChoose) View.INVISIBLE else View.VISIBLE
        if (!isMultiChoose) resetSelection()
    }

    /** "取消"：退出多选 */
    fun handleThrottledClick() = exitSelectMode()

    /** 多选时行前显示勾选框，点勾选框或消息即勾选 */
    private fun bindMultiChoose(holder: BindingAdapter.BindingViewHolder, msg: ImChatMsgModel) {
        // Layouts without a checkbox skip multi-choose entirely.
        val checkBox = holder.itemView.findViewById<CheckBox>(R.id.cb_multi_choose) ?: return
        // Visibility follows msg.visibility, not the adapter's toggle mode.
        checkBox.visibility = if (msg.visibility) View.VISIBLE else View.GONE
        checkBox.isChecked = msg.checked
        // Goes through the adapter's setChecked so its onChecked listener runs.
        checkBox.setOnClickListener { binding.chatList.bindingAdapter.setChecked(holder.modelPosition, !msg.checked) }
        // While the box is shown, tapping the row toggles it. Otherwise the row's click listener
        // is removed.
        if (msg.visibility) holder.itemView.setOnClickListener { checkBox.performClick() } else holder.itemView.setOnClickListener(null)
    }
}

/**
 * 结构化消息卡片上点了第 [position] 项：打开该项（没有时为卡片底部）的链接，
 * 链接为空时提示；打开交给 [onSystemToWeb]（地址、打开方式、租户、是否切换租户）。
 */
fun handleMsgClick(
    model: ImChatMsgModel,
    onDownload: (String, String, String, String) -> Unit,
    onPreview: (String, String, String, String) -> Unit,
    onSystemToWeb: (String, String, String, Boolean) -> Unit,
    context: Context,
    position: Int
) {
    // The detail at position wins. An out-of-range position, or a detail without a url, falls back
    // to the footer's appContentUrl.
    val url = model.footer?.details?.getOrNull(position)?.url ?: model.footer?.appContentUrl
    if (url.isNullOrEmpty()) {
        ToastUtils.showShort(context.getString(R.string.im_tip_link_empty))
        return
    }
    // Always opens as a new web tab with the last argument true. A missing tenant id becomes an
    // empty string.
    onSystemToWeb(url, AppOpenType.NEW_WEB_TAB_OPEN.name, model.footer?.tenantId ?: "", true)
}

/** 多选切换时显示或隐藏该行的勾选框 */
fun toggleMultiChooseItem(adapter: BindingAdapter, itemView: View?, checkBox: CheckBox?, position: Int) {
    // position is a model index. The checkbox mirrors visibility and checked the same way
    // bindMultiChoose does.
    val msg = adapter.getModel<ImChatMsgModel>(position)
    checkBox?.visibility = if (msg.visibility) View.VISIBLE else View.GONE
    checkBox?.isChecked = msg.checked
}
