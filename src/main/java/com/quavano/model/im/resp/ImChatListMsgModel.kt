package com.quavano.model.im.resp

import com.quavano.model.contact.entity.resp.StatusResp
import com.quavano.model.contact.entity.resp.UserStatusResp
import com.quavano.model.im.model.WsMsgUserModel

/**
 * Every property has a default, so Kotlin also emits a no-argument constructor. Absent values stay
 * null, except isTop and isRetract (false) and msgSequence and unreadCount (0). equals and
 * hashCode cover every var, historyMessage included, so changing a field after using an instance
 * as a set element or map key breaks lookups.
 */
data class ImChatListMsgModel(

    var channel: String? = null,
    var chatAvatar: String? = null,
    var chatCompany: String? = null,
    var chatJob: String? = null,
    var chatName: String? = null,
    var chatPost: String? = null,
    var chatRemark: String? = null,
    var chatType: String? = null,
    var groupAttr: String? = null,
    var groupId: String? = null,
    var groupType: String? = null,
    var isAt: Boolean? = null,
    var isAttention: Boolean? = null,
    var isAutoReply: Boolean? = null,
    var isFriendship: Boolean? = null,
    var isNotice: Boolean? = null,
    var isSameSubsidiary: Boolean? = null,
    var isSameTenant: Boolean? = null,
    var isTop: Boolean? = false,
    var modified: String? = null,

    var msgApplyType: String? = null,
    var msgContent: String? = null,
    var msgContentType: String? = null,
    var msgFileURL: String? = null,
    var msgId: Long? = null,
    var msgSenderName: String? = null,
    var msgSequence: Long? = 0,
    var msgTime: String? = null,
    var privateGroupId: String? = null,
    var total: Long? = null,
    var unreadCount: Long? = 0,
    var unreadSum: Long? = null,
    var userid: String? = null,

    var isSenderSystem: Boolean? = null,
    var hasPhoneRequest: Boolean? = null,
    var historyMessage: List<ImChatMsgModel>? = null,
    var isRetract: Boolean? = false,
    var retractUserId: String? = null,
    var retractUserInfo: WsMsgUserModel? = null,
    var retracted: String? = null,
    var retractType: String? = null,

    var msgFileTime: String? = null,

    var userStatusResp : UserStatusResp? = null,

    var messageDerivedResp: MessageDerivedResp? = null,
    var userPersonalStatusResp: StatusResp? = null,

    )
