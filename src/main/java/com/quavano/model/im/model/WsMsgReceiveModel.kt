/*
 * Turns a WsReceiveModel into an ImChatMsgModel through one extension function that copies fields
 * across, mostly by position.
 */
package com.quavano.model.im.model

import com.quavano.model.contact.entity.resp.UserStatusResp
import com.quavano.model.im.resp.CardMessageModel
import com.quavano.model.im.resp.ImChatMsgModel
import com.quavano.model.im.resp.MessageDerivedResp
import com.quavano.model.im.resp.SystemMsgContent

/**
 * Arguments are positional up to clientMessageId, so the null and false literals must stay in step
 * with the ImChatMsgModel constructor order; inserting or reordering a parameter there silently
 * shifts every later value.
 */
fun WsReceiveModel.convert(): ImChatMsgModel {
    return ImChatMsgModel(
        applyType,
        atUserIds,
        atUserNames,
        cardMessageList.map {
            // The id of each card is overwritten with its messageId in place, so the card objects
            // in the source list are changed too rather than copied.
            it.id = it.messageId
            it
        },
        content,
        null,
        contentType,
        created,
        fileId,
        fileName,
        fileSize,
        null,
        fileTime,
        fileType,
        fileUrl,
        null,
        groupId,
        messageId,
        null,
        senderAvatar,
        sender,
        senderName,
        sequence,
        msgTime,
        isAttention,
        isAt,
        width,
        height,
        title,
        footer,
        null,
        false,
        isSystem,
        false,
        false,
        clientMessageId = clientMessageId,
        isRetract = isRetract,
        isAutoReply = isAutoReply,
        retractUserId = retractUserId,
        retractUserInfo = retractUserInfo,
        retracted = retracted,
        retractType = retractType,
        userStatusResp = userStatusResp,
        messageDerivedResp = messageDerivedResp
    )
}
