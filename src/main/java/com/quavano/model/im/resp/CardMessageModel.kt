package com.quavano.model.im.resp

import android.os.Parcelable
import com.quavano.model.im.model.WsMsgUserModel
import kotlinx.parcelize.Parcelize

/**
 * 卡片消息（合并转发、引用、收藏中的单条消息）
 * id is set from messageId when a socket message is converted. showContent is the preview text
 * built locally for the merged-forward card; the retract fields are copied in when the quoted
 * message is retracted.
 */
@Parcelize
data class CardMessageModel(
    var id: String? = null,
    var messageId: String? = null,
    var applyType: String? = null,
    var content: String? = null,
    var contentType: String? = null,
    var created: String? = null,
    var fileId: String? = null,
    var fileName: String? = null,
    var fileSize: String? = null,
    var fileText: String? = null,
    var fileTime: String? = null,
    var fileType: String? = null,
    var fileUrl: String? = null,
    var groupId: String? = null,
    var senderAvatar: String? = null,
    var senderId: String? = null,
    var senderName: String? = null,
    var sequence: String? = null,
    var width: Int? = 0,
    var height: Int? = 0,
    var messageDerivedResp: MessageDerivedResp? = null,
    var showContent: String? = null,
    var isRetract: Boolean? = false,
    var retractUserId: String? = null,
    var retractUserInfo: WsMsgUserModel? = null,
    var retracted: String? = null,
    var retractType: String? = null
) : Parcelable
