/*
 * Groups one message's identity, sender, content, unread counts, mentions, file details and
 * retraction details into a single record with no logic of its own. Only userStatusResp and
 * messageDerivedResp are mutable and start null, so callers can attach them after the record is
 * built.
 */
package com.quavano.model.im.model

import com.quavano.model.contact.entity.resp.UserStatusResp
import com.quavano.model.im.resp.CardMessageModel
import com.quavano.model.im.resp.MessageDerivedResp
import com.quavano.model.im.resp.SystemMsgContent

/**
 * Generated equals, hashCode and copy cover every constructor property, including both var fields,
 * so setting them changes equality and hash codes. The three flags default to false but still
 * accept an explicit null.
 */
data class WsReceiveModel(
    val messageId: String?,
    val groupId: String?,
    val sender: String?,
    val senderName: String,
    val senderAvatar: String,
    val sequence: String?,
    val content: String,
    val contentType: String,
    val applyType: String,
    val created: String,
    val unreadCount: Int,
    val unreadSum: Int,
    val receiver: Long,
    val dataType: Int,
    val cardMessageList: List<CardMessageModel>,
    val clientMessageId: String,
    val atUserIds: String,
    val atUserNames: String,
    val msgTime: String,
    val isAt: Boolean,
    val isAttention: Boolean,
    val title: String,
    val footer: SystemMsgContent?,
    val width: Int?,
    val height: Int?,
    val fileSize: String?,
    val fileType: String?,
    val fileTime: String?,
    val fileName: String?,
    val fileUrl: String?,
    val fileId: String?,
    val isRetract: Boolean? = false,    //撤回消息标识
    val isSystem: Boolean? = false,
    val isAutoReply: Boolean? = false, //是否为自动回复消息
    val retractUserId: String?,
    val retractUserInfo: WsMsgUserModel?,
    val retracted: String?,
    val retractType: String?,
    var userStatusResp: UserStatusResp? = null,
    var messageDerivedResp: MessageDerivedResp? = null,
)
