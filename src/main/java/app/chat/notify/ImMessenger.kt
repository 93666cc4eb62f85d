/*
 * Routes IM traffic between the app and a WebSocket connection. connect registers a message
 * listener that parses each incoming JSON frame, keeps only frames with code 200, and hands each
 * one by type to a LiveData field, to a ChatEventHub counter or to a reply over the socket. A
 * connect listener binds the IM user whenever the socket reports it is connected, and posts a
 * refresh event when a connection comes back after a failure. Outgoing chat, forward and call
 * payloads are built as WsSendModel, wrapped in a WsMsgSendModel with a routing key and sent
 * through sendUserMsg, while pong, bind and ACK frames go out as raw JSON maps.
 * lastClientMessageId links the text and location senders to the MESSAGE_RECEIVED handler, which
 * treats a receipt with a matching id as the acknowledgement of that send.
 */
package app.chat.notify

import android.content.Context
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.chat.util.IdGenerator
import app.config4.ConnectListener
import app.config4.MessageListener
import app.prefs.AppPrefs
import util.DateFormatUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quavano.im.base.WebSocketManager
import com.quavano.model.im.model.CallData
import com.quavano.model.im.model.ChatMsgMergeForwardModel
import com.quavano.model.im.model.WsBindModel
import com.quavano.model.im.model.WsClientType
import com.quavano.model.im.model.WsMsgChatModel
import com.quavano.model.im.model.WsMsgReceiveBaseModel
import com.quavano.model.im.model.WsMsgSendModel
import com.quavano.model.im.model.WsReceiveCallResponseInfo
import com.quavano.model.im.model.WsReceiveModel
import com.quavano.model.im.model.WsReceiveMsgType
import com.quavano.model.im.model.WsReceiveUnreadCountModel
import com.quavano.model.im.model.WsReceiveUpdateGroupChatModel
import com.quavano.model.im.model.WsReceiveUpdatePersonInfo
import com.quavano.model.im.model.WsSendModel
import com.quavano.model.im.model.convert
import com.quavano.model.im.resp.ImChatListMsgModel
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MsgApplyType
import com.quavano.model.im.resp.MsgContentType
import com.quavano.module.manager.WygUserManager
import com.quavano.module.util.livedata.UnStickLiveData
import com.quavano.view.kotlinextension.intOrZero
import com.quavano.view.kotlinextension.longOrZero
import org.json.JSONObject
import json.GsonHolder
import com.google.gson.Gson as JsonConverter
import java.util.Date

/**
 * IM WebSocket 消息收发代理。
 */
object ImMessenger {

    /**
     * Parses the envelope of every incoming frame and serializes every outgoing WsMsgSendModel
     * wrapper. Inside the listener, payload bodies are parsed with ws.gson instead.
     */
    private val jsonConverter: JsonConverter = GsonHolder.jsonConverter()

    // ───── LiveData ──────────────────────────────────────────────────────────
    /** Triple<groupId, isAck, contentType> */
    val lastReceivedInfo = MutableLiveData<Triple<String, Boolean, String>>()
    /**
     * Receives the converted model of each CHAT frame, which is an entry for the chat list rather
     * than a message inside a chat.
     */
    val chatListMsgLiveData = MutableLiveData<ImChatListMsgModel>()
    /**
     * Set by three frame types: MESSAGE, MESSAGE_RETRACT and MESSAGE_UPDATE. Observers get all
     * three through this one stream, and this class adds no flag to tell them apart.
     */
    val chatMsgLiveData = MutableLiveData<ImChatMsgModel>()
    val groupUpdateLiveData = MutableLiveData<WsReceiveUpdateGroupChatModel>()
    val personInfoLiveData = MutableLiveData<WsReceiveUpdatePersonInfo>()
    val callResponseLiveData = MutableLiveData<WsReceiveCallResponseInfo>()
    /**
     * Set from GROUP_UNREAD_COUNT frames. The global total from UNREAD_REQUEST goes to
     * ChatEventHub instead and never reaches this field.
     */
    val unreadCountLiveData = MutableLiveData<WsReceiveUnreadCountModel>()
     /**
      * On KICK_OUT it is set to an empty string. The value carries no data and only signals the
      * event.
      */
     val kickOutLiveData = UnStickLiveData<String>()
    /** Pair<groupId, requestExchangeId> – 对方请求换号 */
    val phoneExchangeRequestLiveData = MutableLiveData<Pair<String, String>>()
    /** Pair<groupId, requestExchangeStatus> – 换号申请结果 */
    val phoneExchangeStatusLiveData = MutableLiveData<Pair<String, Int>>()

    // ───── 内部状态 ──────────────────────────────────────────────────────────
    var connected: Boolean? = null
    /** 最后一条发送消息的ID，用于ACK匹配 */
    var lastClientMessageId = ""

    // ─────────────────────────────────────────────────────────────────────────
    // 连接 / 断开
    // ─────────────────────────────────────────────────────────────────────────

    /** 连接 IM 服务器，token 默认从 [WygUserManager] 读取 */
    fun connect(context: Context, imUserId: String, token: String = WygUserManager.instance.token) {
        // With an empty IM user id or token, no listeners are registered and no connection is
        // attempted.
        if (imUserId.isEmpty() || token.isEmpty()) return
        // When obtain() returns null, connect does nothing at all. The third argument to init is
        // the connect mode read from the settings prefs.
        WebSocketManager.obtain()?.let { ws ->
        ws.init(token, object : MessageListener {
            // Called with each raw text frame. Every branch that needs the payload parses the
            // whole jsonString again with JSONObject, because the envelope model is used only for
            // code and type.
            override fun onMessage(jsonString: String) {
                // A frame that is not valid JSON makes Gson throw here, before the code check is
                // reached.
                val model: WsMsgReceiveBaseModel =
                    jsonConverter.fromJson(jsonString, WsMsgReceiveBaseModel::class.java)
                // Any frame whose code is not 200 is dropped before its type is examined.
                if (model.code != 200) return

                // The type string must equal the enum constant's name exactly. A type that matches
                // no branch falls through the when and nothing happens.
                val type = model.type
                when {
                    // ── 服务器心跳 ─────────────────────────────────────────────
                    type == WsReceiveMsgType.PING.name -> {
                        // Answers a server PING with a single-entry map whose key is the PONG
                        // client-type content, sent through sendRawMessage.
                        val pong = GsonHolder.jsonConverter().toJson(mapOf("key" to WsClientType.PONG.content))
                        sendRawMessage(pong)
                    }
                    type == WsReceiveMsgType.REPLY.name -> {
                        // A REPLY frame starts the heartbeat on the manager returned by a fresh
                        // obtain() call, not on the captured ws.
                        WebSocketManager.obtain()?.startHeartBeat()
                    }
                    // ── 消息 ACK ──────────────────────────────────────────────
                    type == WsReceiveMsgType.MESSAGE_RECEIVED.name -> {
                        // optJSONObject returns null when data is missing or is not an object.
                        // Then clientMsgId is null, isAck is false because lastClientMessageId is
                        // never null, and groupId and contentType become empty strings.
                        val data = JSONObject(jsonString).optJSONObject("data")
                        // optString returns "" for a missing key. So while lastClientMessageId is
                        // empty, a receipt whose data lacks clientMessageId also compares equal.
                        val clientMsgId = data?.optString("clientMessageId")
                        // Example: after sendTextMessage set the id to "a1", a receipt carrying
                        // "a1" gives isAck true and resets the id to "". A second receipt for "a1"
                        // is then reported with isAck false.
                        val isAck = (lastClientMessageId == clientMsgId)
                        if (isAck) lastClientMessageId = ""
                        // Published for every receipt, matched or not. Observers read isAck to
                        // pick out the acknowledgement of their own last tracked send.
                        lastReceivedInfo.value = Triple(
                            data?.optString("groupId").orEmpty(),
                            isAck,
                            data?.optString("contentType").orEmpty()
                        )

                    }
                    // ── 聊天列表消息 ────────────────────────────────────────────
                    type == WsReceiveMsgType.CHAT.name -> {
                        // optString turns the data object back into JSON text, which ws.gson then
                        // parses into the typed model. A missing data field yields an empty
                        // string.
                        val dataJson = JSONObject(jsonString).optString("data")
                        val wsModel = ws.gson.fromJson(dataJson, WsMsgChatModel::class.java)
                        chatListMsgLiveData.value = wsModel.convert()
                    }
                    // ── 收到消息 ────────────────────────────────────────────────
                    type == WsReceiveMsgType.MESSAGE.name -> {
                        val dataJson = JSONObject(jsonString).optString("data")
                        val wsModel = ws.gson.fromJson(dataJson, WsReceiveModel::class.java)
                        Log.e("TAG", "onReceiveMessage: 111", null)
                        // The converted model is published before the ACK goes out and before the
                        // unread counts change.
                        chatMsgLiveData.value = wsModel.convert()
                        // 回复 ACK
                        ws.sendMessage(buildMessageAck(wsModel.groupId.orEmpty()), false)
                        // 更新未读数（自己发的不计）
                        if (wsModel.sender != WygUserManager.instance.imUserId &&
                            wsModel.contentType != MsgContentType.TIP.name &&
                            wsModel.contentType != MsgContentType.TIP_OPERATE_CHAT_STRANGER_MSG_CNT.name &&
                            wsModel.contentType != MsgContentType.TIP_OPERATE_CHAT_STRANGER_CNT.name
                        ) {
                            // Only messages from other users that are not one of the three TIP
                            // content types reach this block. A null groupId is counted under the
                            // empty-string group.
                            val groupId = wsModel.groupId ?: ""
                            Log.e("TAG","updateUnReadCount22: ${ChatEventHub.buildKey(groupId)}")
                            Log.e("TAG","updateUnReadCount22: ${groupId}")
                            // Adds 1 to this group's unread count. The keyTag is the key
                            // ChatEventHub.buildKey returns for the same groupId.
                            ChatEventHub.updateUnreadCount(groupId = groupId, step = 1, shouldShowSender = true, forceSeeChatPage = false, keyTag = ChatEventHub.buildKey(groupId))
                            // An @-mention message also posts Pair(1,1) on the
                            // im_event_chat_update_count bus event, on top of the per-group
                            // update.
                            if (wsModel.isAt) LiveEventBus.get<Pair<Int,Int>>("im_event_chat_update_count").post(Pair(1,1))
                        }
                    }
                    // ── 群信息更新 ──────────────────────────────────────────────
                    type == WsReceiveMsgType.GROUP_UPDATE_CHAT.name -> {
                        // This branch and the next three share one shape: the data object is
                        // turned back into text, ws.gson parses it into the model, and the model
                        // is set unchanged on its LiveData.
                        val dataJson = JSONObject(jsonString).optString("data")
                        val model = ws.gson.fromJson(dataJson, WsReceiveUpdateGroupChatModel::class.java)
                        groupUpdateLiveData.value = model
                    }

                    // ── 个人资料更新 ────────────────────────────────────────────
                    type == WsReceiveMsgType.USER_INFO_UPDATE.name -> {
                        val dataJson = JSONObject(jsonString).optString("data")
                        val model = ws.gson.fromJson(dataJson, WsReceiveUpdatePersonInfo::class.java)
                        personInfoLiveData.value = model
                    }

                    // ── 呼叫响应 ────────────────────────────────────────────────
                    type == WsReceiveMsgType.CALL_RESPONSE.name -> {
                        val dataJson = JSONObject(jsonString).optString("data")
                        val model = ws.gson.fromJson(dataJson, WsReceiveCallResponseInfo::class.java)
                        callResponseLiveData.value = model
                    }

                    // ── 群未读消息数 ────────────────────────────────────────────
                    type == WsReceiveMsgType.GROUP_UNREAD_COUNT.name -> {
                        val dataJson = JSONObject(jsonString).optString("data")
                        val model = ws.gson.fromJson(dataJson, WsReceiveUnreadCountModel::class.java)
                        unreadCountLiveData.value = model
                    }

                    // ── 撤回消息 ────────────────────────────────────────────────
                    type == WsReceiveMsgType.MESSAGE_RETRACT.name -> {
                        val dataJson = JSONObject(jsonString).optString("data")
                        val wsModel = ws.gson.fromJson(dataJson, WsReceiveModel::class.java)
                        Log.e("TAG", "onReceiveMessage: MESSAGE_RETRACT", null)
                        // Goes through the same convert and LiveData as a new message, but unlike
                        // MESSAGE it sends no ACK and leaves unread counts unchanged.
                        chatMsgLiveData.value = wsModel.convert()

                    }

                    // ── 消息更新 ────────────────────────────────────────────────
                    type == WsReceiveMsgType.MESSAGE_UPDATE.name -> {
                        val dataJson = JSONObject(jsonString).optString("data")
                        val wsModel = ws.gson.fromJson(dataJson, WsReceiveModel::class.java)
                        Log.e("TAG", "onReceiveMessage: MESSAGE_UPDATE", null)
                        // Like a retraction, an update sends no ACK and does not touch unread
                        // counts.
                        chatMsgLiveData.value = wsModel.convert()
                    }

                    // ── 全局未读总数同步 ────────────────────────────────────────
                    type == WsReceiveMsgType.UNREAD_REQUEST.name -> {
                        // count is null when data is missing and 0 when data lacks count, which is
                        // optLong's default. Either way it passes through longOrZero before the
                        // total is replaced.
                        val count = JSONObject(jsonString).optJSONObject("data")?.optLong("count")
                        ChatEventHub.updateTotalUnreadCount(count.longOrZero())
                    }

                    // ── 被踢下线 ────────────────────────────────────────────────
                    type == WsReceiveMsgType.KICK_OUT.name -> {
                        kickOutLiveData.value = ""
                    }

                    // ── 对方请求换号 ─────────────────────────────────────────────
                    type == WsReceiveMsgType.PHONE_EXCHANGE_REQUEST.name -> {
                        val data = JSONObject(jsonString).optJSONObject("data")
                        // optString already returns "" for a missing key, so the ?: "" fallback
                        // applies only when data itself is absent.
                        val groupId = data?.optString("groupId") ?: ""
                        val requestExchangeId = data?.optString("requestExchangeId") ?: ""
                        phoneExchangeRequestLiveData.value = Pair(groupId, requestExchangeId)
                    }

                    // ── 换号申请结果 ─────────────────────────────────────────────
                    type == WsReceiveMsgType.PHONE_EXCHANGE_REQUEST_STATUS.name -> {
                        val data = JSONObject(jsonString).optJSONObject("data")
                        // status is null when data is missing and 0 when requestExchangeStatus is
                        // absent. It goes through intOrZero before being published.
                        val status = data?.optInt("requestExchangeStatus")
                        val groupId = data?.optString("groupId") ?: ""
                        phoneExchangeStatusLiveData.value = Pair(groupId, status.intOrZero())
                    }
                }
            }
        }, object : ConnectListener {
            // The refresh-all event is posted only on a reconnect after a recorded failure.
            // connected starts as null, so a first success leaves it null and posts nothing.
            // Example: null, then connected (no post), then failed (false), then connected (true,
            // post 0).
            override fun onConnected() {
                if (connected == false) {
                    connected = true
                    LiveEventBus.get<Int>("im_event_chat_refresh_all").post(0)
                }
                Log.e("TAG", "onConnected: $connected", null)
                // Runs on every onConnected, so each reconnect sends the bind frame again for the
                // imUserId captured by connect.
                bindUser(imUserId)
            }

            override fun onConnectFailed() {
                connected = false
                Log.e("TAG", "onConnected: onConnectFailed", null)
            }

            override fun onError(code: Int, message: String?) {
                // Only logs. connected is left unchanged, so an onConnected that follows an error,
                // with no failure recorded, does not post the refresh event.
                Log.e("TAG", "onConnected: onDisconnected", null)
            }
        },AppPrefs.SettingsPrefs.connectModel)
        }
    }
    /**
     * 绑定 IM 用户，连接成功后立即调用
     */
    private fun bindUser(userId: String) {
        // The bind frame is a map holding the key, a millisecond timestamp from Date().time, and a
        // WsBindModel. That model is given, in constructor order, the device id, app version name,
        // the platform "ANDROID", the SDK version name and the user id.
        val msg = GsonHolder.jsonConverter().toJson(
            mapOf(
                "key" to WsClientType.CLIENT_BIND.content,
                "timestamp" to Date().time,
                "data" to WsBindModel(
                    DeviceUtils.getUniqueDeviceId(true),
                    AppUtils.getAppVersionName(),
                    "ANDROID",
                    DeviceUtils.getSDKVersionName(),
                    userId
                )
            )
        )
        // Sent through sendRawMessage, which passes false as sendMessage's second argument, the
        // same path the pong reply takes.
        sendRawMessage(msg)
    }

    /** 重新触发连接 */
    fun destroy() {
        // Calls connect on the manager rather than tearing anything down. The registered listeners
        // and connected are left as they are.
        WebSocketManager.obtain()?.connect()
    }

    /** 手动断开连接 */
    fun disconnect() {
        // Leaves connected unchanged, so the next onConnected decides about the refresh event from
        // whatever value it held before.
        WebSocketManager.obtain()?.disconnect()
    }

    /**
     * 文字消息发送
     */
    fun sendChatMessage(msg: WsSendModel) = sendWsMessage(msg)

    /**
     * 转发消息发送
     */
    fun sendForwardMessage(msg: WsSendModel) = sendWsMessage(msg)

    /**
     * 收藏消息发送
     */
    fun sendCollectMessage(msg: WsSendModel) = sendWsMessage(msg)

    /**
     * 引用回复消息发送
     */
    fun sendReplyMessage(msg: WsSendModel) = sendWsMessage(msg)


    // ─────────────────────────────────────────────────────────────────────────
    // 构建各类消息
    // ─────────────────────────────────────────────────────────────────────────

    /**
     * 构建 ACK 回复
     */
    private fun buildMessageAck(groupId: String, userid: String = WygUserManager.instance.imUserId): String {
        // The inner map is serialized to a string first, so the outer frame carries data as a JSON
        // string value, not a nested object. Example: groupId "g1" and userid "u1" give a data
        // value that is the text of {"groupId":"g1","userid":"u1"}.
        val gson = GsonHolder.jsonConverter()
        return gson.toJson(
            mapOf(
                "key" to "message_ack",
                "data" to gson.toJson(mapOf("groupId" to groupId, "userid" to userid))
            )
        )
    }

    /**
     * 构建文字消息
     *
     * @param text 消息内容
     * @param groupIdList 目标群组 id 列表
     */
    fun buildTextMessage(
        text: String,
        groupIdList: List<String>,
        type: String = MsgContentType.TEXT.name,
        replyId: String? = null,
        privateGroupId: String? = null,
        atUserIds: String? = null,
        atUserNames: String? = null,
        loading: Boolean? = false,
        clientMessageId: String? = null,
        fileDerivedId: String? = null
    ): WsSendModel {
        // A null or empty replyId gives a null applyType and an empty card message list, so the
        // message is not a reply.
        val applyType = if (!replyId.isNullOrEmpty()) MsgApplyType.REPLY.name else null
        // Example: replyId "m9" yields applyType REPLY and cardMessageList ["m9"].
        val applyIds = if (!replyId.isNullOrEmpty()) mutableListOf(replyId) else mutableListOf()
        // The model's groupIdList is a new list copied from groupIdList, so later changes to the
        // caller's list do not alter this model. A null clientMessageId is sent as an empty string.
        return WsSendModel(
            contentType = type,
            applyType = applyType,
            cardMessageList = applyIds,
            content = text,
            groupIdList = groupIdList.toMutableList(),
            channel = "ANDROID",
            atUserIds = atUserIds,
            atUserNames = atUserNames,
            clientMessageId = clientMessageId ?: "",
            privateGroupId = privateGroupId,
            loading = loading,
            fileDerivedId = fileDerivedId,
        )
    }

    /**
     * 构建位置消息
     *
     * @param location 位置内容
     * @param groupIdList 目标群组 id 列表
     */
    fun buildLocationMessage(
        location: String,
        groupIdList: List<String>,
        replyId: String?
    ): WsSendModel {
        // The location text becomes content with type LOCATION. loading stays false and
        // clientMessageId is sent as "" through the builder's defaults.
        return buildTextMessage(location, groupIdList, MsgContentType.LOCATION.name, replyId)
    }

    /**
     * 构建语音消息
     *
     * @param fileId 文件id
     * @param groupIdList 目标群组 id 列表
     */
    fun buildVoiceMessage(
        fileId: String,
        groupIdList: List<String>,
        replyId: String?,
        loading: Boolean?,
        clientMessageId: String,
    ): WsSendModel {
        // The fileId travels in the content field. loading and clientMessageId are passed through,
        // while the at-user fields and privateGroupId stay null.
        return buildTextMessage(
            text = fileId,
            groupIdList = groupIdList,
            type = MsgContentType.VOICE_NEW.name,
            replyId = replyId,
            loading = loading,
            clientMessageId = clientMessageId
        )
    }

    /**
     * 构建视频消息
     *
     * @param fileId 文件id
     * @param groupIdList 目标群组 id 列表
     */
    fun buildVideoMessage(
        fileId: String,
        groupIdList: List<String>,
        replyId: String?,
        loading: Boolean?,
        clientMessageId: String,
        fileDerivedId: String,
    ): WsSendModel {
        // Same as the voice builder plus fileDerivedId. It is the only builder here that sets that
        // field.
        return buildTextMessage(
            text = fileId,
            groupIdList = groupIdList,
            type = MsgContentType.VIDEO_NEW.name,
            replyId = replyId,
            loading = loading,
            clientMessageId = clientMessageId,
            fileDerivedId = fileDerivedId
        )
    }

    /**
     * 构建图片消息
     *
     * @param fileId 文件id
     * @param groupIdList 目标群组 id 列表
     */
    fun buildImageMessage(
        fileId: String,
        groupIdList: List<String>,
        replyId: String?,
        loading: Boolean?,
        clientMessageId: String,
    ): WsSendModel {
        // Identical to the voice builder except that the content type is IMG.
        return buildTextMessage(
            text = fileId,
            groupIdList = groupIdList,
            type = MsgContentType.IMG.name,
            replyId = replyId,
            loading = loading,
            clientMessageId = clientMessageId
        )
    }

    /**
     * 构建文件消息
     *
     * @param fileId 文件id
     * @param groupIdList 目标群组 id 列表
     */
    fun buildFileMessage(
        fileId: String,
        groupIdList: List<String>,
        replyId: String?,
        loading: Boolean?,
        clientMessageId: String,
    ): WsSendModel {
        // Identical to the voice builder except that the content type is FILE.
        return buildTextMessage(
            text = fileId,
            groupIdList = groupIdList,
            type = MsgContentType.FILE.name,
            replyId = replyId,
            loading = loading,
            clientMessageId = clientMessageId
        )
    }

    /**
     * 构建 Emoji 消息
     *
     * @param text Emoji 内容
     * @param groupIdList 目标群组 id 列表
     */
    fun buildEmojiMessage(
        text: String,
        groupIdList: List<String>,
        replyId: String? = null
    ): WsSendModel =
        buildTextMessage(text, groupIdList, MsgContentType.EMOJI.name, replyId)

    /**
     * 构建呼叫信令消息
     *
     * @param callType 消息类型（信令枚举名）
     * @param createImUserId 呼叫发起方 IM 用户 id
     * @param isSingle 单人/群组呼叫
     * @param isVideo 是否视频
     * @param imGroupId 群组呼叫的 groupId
     * @param inviteIdList 群组邀请的用户列表
     * @param callStartTime 通话开始时间戳（毫秒）
     */
    fun buildCallSendModel(
        callType: String,
        appId: String,
        createImUserId: String,
        channel: String,
        channelName: String,
        isSingle: Boolean,
        isVideo: Boolean,
        imGroupId: String?,
        callCancelCode: Int,
        inviteIdList: List<String>?,
        createTime: String?,
        callStartTime: Long? = 0
    ): WsSendModel {
        // startCall is null only when callStartTime is passed as null. The default 0 is formatted
        // as epoch millisecond 0 in the same yyyy-MM-dd HH:mm:ss pattern.
        val startCall = if (callStartTime != null)
            DateFormatUtils.format(
                callStartTime,
                DateFormatUtils.pattern("yyyy-MM-dd HH:mm:ss")
            ) else null
        // hangUpTime is always the current time at build, so every model built here carries one.
        val endTime = DateFormatUtils.format(
            System.currentTimeMillis(),
            DateFormatUtils.pattern("yyyy-MM-dd HH:mm:ss")
        )
        // operateImUserId is the current IM user. The caller's ids only reach the model through
        // createImUserId and inviteImUserIds.
        return WsSendModel(
            callType = callType,
            callData = CallData(
                appId = appId,
                channel = channel,
                channelName = channelName,
                isSingle = isSingle,
                isVideo = isVideo,
                imGroupId = imGroupId,
                createTime = createTime,
                hangUpTime = endTime,
                callStartTime = startCall,
                createImUserId = createImUserId,
                operateImUserId = WygUserManager.instance.imUserId,
                inviteImUserIds = inviteIdList,
                callCancelCode = callCancelCode
            )
        )
    }

    // ─────────────────────────────────────────────────────────────────────────
    // 私有辅助
    // ─────────────────────────────────────────────────────────────────────────

    /** 统一发送 WsSendModel（包含 key 字段路由） */
    private fun sendWsMessage(msg: WsSendModel) {
        // Keeps whatever clientMessageId the model already has and does not update
        // lastClientMessageId, so these sends are not tracked for ACK matching.
        val jsonStr = jsonConverter.toJson(WsMsgSendModel(WsClientType.MESSAGE.content, msg))
        Log.e("tag", "sendTextMsg: 222", null)
        sendUserMsg(jsonStr)
    }


    private fun sendTextMsg(msg: WsSendModel){
        // Overwrites any clientMessageId with a new id but does not store it in
        // lastClientMessageId, so forwarded messages are not tracked for ACK matching.
        msg.clientMessageId = IdGenerator.generateId()
        val jsonStr = jsonConverter.toJson(WsMsgSendModel(WsClientType.MESSAGE.content, msg))
        Log.e("tag", "sendTextMsg: 333", null)
        sendUserMsg(jsonStr)
    }

    /**
     * 发送转发消息
     * @param forwardModel 转发消息的完整信息
     * @param groutIdList 目标群组ID列表
     */
    fun forwardMergedMessages(forwardModel: ChatMsgMergeForwardModel?, groutIdList: List<String>?) {
        // A null model, a null list or an empty list returns without sending anything.
        if (forwardModel == null) return
        if (groutIdList.isNullOrEmpty()) return
        val applyType = forwardModel.applyType
        val content = forwardModel.forwardMessageTitle
        val forwardIds = forwardModel.forwardMessageList
        val list = groutIdList
        val originGroupId = forwardModel.fromGroupId

        // contentType is left unset. applyType, the forwarded ids and the title all come from
        // forwardModel, and one frame covers every target group.
        val data = WsSendModel(
            applyType = applyType,
            cardMessageList = forwardIds?.toMutableList(),
            content = content,
            groupIdList = list.toMutableList(),
            fromGroupId = originGroupId, // 设置原始群组ID
        )
        sendTextMsg(data)
    }

    /**
     * 转发消息
     * @param msgList 要转发的消息列表
     * @param forwardIdList 目标群组ID列表
     */
    fun forwardMessages(msgList: List<ImChatMsgModel>?, forwardIdList: MutableList<String>?) {
        // Null arguments or an empty msgList send nothing. An empty forwardIdList still sends one
        // frame per message, each with an empty target list.
        if (forwardIdList == null) return
        if (msgList == null) return
            // Sends one frame per source message, in list order. All frames share the same
            // forwardIdList instance rather than a copy.
            msgList.forEach { msgModel ->
                val data: WsSendModel = when {
                    // Messages that were themselves forwarded or collected are re-forwarded by id
                    // with applyType FORWARD, so no content is copied.
                    msgModel.applyType == MsgApplyType.FORWARD.name || msgModel.applyType == MsgApplyType.COLLECT.name -> {
                        WsSendModel(
                            applyType = MsgApplyType.FORWARD.name,
                            forwardMessageId = msgModel.id,
                            groupIdList = forwardIdList,
                            fromGroupId = msgModel.groupId, // 设置原始群组ID
                        )
                    }
                    // Voice messages are not sent again as audio. They become a TEXT message whose
                    // content is the literal label "[语音]".
                    msgModel.contentType == MsgContentType.VOICE_NEW.name -> {
                        WsSendModel(
                            contentType = MsgContentType.TEXT.name,
                            content = "[语音]",
                            groupIdList = forwardIdList,
                            fromGroupId = msgModel.groupId, // 设置原始群组ID
                        )
                    }
                    else -> {
                        // For media types content carries fileId, otherwise content. Example: an IMG
                        // message with fileId "f1" sends content "f1", and a TEXT message with content
                        // "hi" sends content "hi".
                        WsSendModel(
                            contentType = msgModel.contentType,
                            content = if (isMediaContent(msgModel.contentType ?: "")) getDisplayContent(msgModel).second else getDisplayContent(
                                msgModel
                            ).first,
                            groupIdList = forwardIdList,
                            fromGroupId = msgModel.groupId, // 设置原始群组ID
                        )
                    }
                }
                sendTextMsg(data)
            }
        }

    /**
     * 发送位置消息
     * @param msg 位置消息
     */
    fun sendLocationMsg(msg: WsSendModel) {
        // The new id is stored in lastClientMessageId before it is put on the model, so the next
        // MESSAGE_RECEIVED carrying it reports an ACK. A second send before that receipt replaces
        // the id, and only the later message can then match.
        lastClientMessageId = IdGenerator.generateId()
        msg.clientMessageId = lastClientMessageId
        val model = WsMsgSendModel(WsClientType.MESSAGE.content, msg)
        Log.e("tag", "sendLocationMsg: 111", null)
        val jsonStr = jsonConverter.toJson(model)
        sendUserMsg(jsonStr)
    }

    /** 发送纯文本消息 */
    fun sendTextMessage(msg: WsSendModel) {
        // Same steps as sendLocationMsg, differing only in the log text.
        lastClientMessageId = IdGenerator.generateId()
        msg.clientMessageId = lastClientMessageId
        val model = WsMsgSendModel(WsClientType.MESSAGE.content, msg)
        Log.e("tag", "sendTextMsg: 111", null)
        val jsonStr = jsonConverter.toJson(model)
        sendUserMsg(jsonStr)
    }

    /** 通过 WebSocket 发送自定义消息 */
    fun sendUserMsg(msg: String) {
        Log.e("TAG", "sendUserMsg: 2222222", null)
        // Uses the one-argument form of sendMessage, whereas sendRawMessage passes false as a
        // second argument. Every message, forward and call-signal frame in this object takes this
        // path.
        WebSocketManager.obtain()?.sendMessage(msg)
    }

    /** 发送原始 JSON 消息（走 WebSocketManager.sendMessage） */
    fun sendRawMessage(msg: String) {
        Log.e("TAG", "sendUserMsg: 33333333", null)
        // Carries the pong and bind frames. The ACK for an incoming MESSAGE makes the same
        // two-argument call directly on ws.
        WebSocketManager.obtain()?.sendMessage(msg, false)
    }

    /**
     * 发送音视频通话信令
     */
    fun sendCallSignalFirst(msg: WsSendModel) {
        // All six call-signal senders do the same thing: wrap the model under the AUDIO_VIDEO_CALL
        // key and send it through sendUserMsg, leaving clientMessageId and lastClientMessageId
        // untouched.
        val model = WsMsgSendModel(WsClientType.AUDIO_VIDEO_CALL.content, msg)
        val jsonStr = jsonConverter.toJson(model)
        sendUserMsg(jsonStr)
    }

    fun sendCallSignalSecond(msg: WsSendModel) {
        val model = WsMsgSendModel(WsClientType.AUDIO_VIDEO_CALL.content, msg)
        val jsonStr = jsonConverter.toJson(model)
        sendUserMsg(jsonStr)
    }

    fun sendCallSignalThird(msg: WsSendModel) {
        val model = WsMsgSendModel(WsClientType.AUDIO_VIDEO_CALL.content, msg)
        val jsonStr = jsonConverter.toJson(model)
        sendUserMsg(jsonStr)
    }

    fun sendCallSignalFourth(msg: WsSendModel) {
        val model = WsMsgSendModel(WsClientType.AUDIO_VIDEO_CALL.content, msg)
        val jsonStr = jsonConverter.toJson(model)
        sendUserMsg(jsonStr)
    }

    fun sendCallSignalFifth(msg: WsSendModel) {
        val model = WsMsgSendModel(WsClientType.AUDIO_VIDEO_CALL.content, msg)
        val jsonStr = jsonConverter.toJson(model)
        sendUserMsg(jsonStr)
    }

    fun sendCallSignalSixth(msg: WsSendModel) {
        val model = WsMsgSendModel(WsClientType.AUDIO_VIDEO_CALL.content, msg)
        val jsonStr = jsonConverter.toJson(model)
        sendUserMsg(jsonStr)
    }

    /**
     * 判断是否为媒体内容（文件/音频/语音/视频/图片）
     */
    fun isMediaContent(contentType: String) =
        contentType == MsgContentType.FILE.name
            || contentType == MsgContentType.AUDIO.name
            || contentType == MsgContentType.VOICE_NEW.name
            || contentType == MsgContentType.VIDEO_NEW.name
            || contentType == MsgContentType.IMG.name

    /**
     * 获取消息展示内容（content, fileId）
     */
    private fun getDisplayContent(msgModel: ImChatMsgModel): Pair<String?, String?> {
        // Media types yield (fileUrl, fileId) and all others yield (content, fileId). A null
        // contentType is treated as "" and so counts as non-media, the same way forwardMessages
        // checks it.
        return if (isMediaContent(msgModel.contentType ?: ""))
            msgModel.fileUrl to msgModel.fileId
        else
            msgModel.content to msgModel.fileId
    }
}
