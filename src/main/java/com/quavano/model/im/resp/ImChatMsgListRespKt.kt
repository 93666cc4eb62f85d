/*
 * Converts card messages into chat messages and merges a newer chat message into an existing one.
 * convert builds a fresh ImChatMsgModel, turning fileId, groupId, senderId and sequence into
 * strings with toString. replace instead overwrites the receiver's fields in place, so every
 * holder of that object sees the merged values.
 */
package com.quavano.model.im.resp

import com.quavano.model.im.model.ChatMsgStatus

/**
 * 卡片消息 转为 聊天消息
 */
fun CardMessageModel.convert() = ImChatMsgModel(
    applyType = applyType,
    content = content,
    contentType = contentType,
    created = created,
    fileId = fileId.toString(),
    fileName = fileName,
    fileSize = fileSize,
    fileText = fileText,
    fileTime = fileTime,
    fileType = fileType,
    fileUrl = fileUrl,
    groupId = groupId.toString(),
    id = id,
    senderAvatar = senderAvatar,
    senderId = senderId.toString(),
    senderName = senderName,
    sequence = sequence.toString(),
    width = width,
    height = height,
    messageDerivedResp = messageDerivedResp

)

/**
 * 用新消息的字段覆盖当前消息，并标记为发送成功
 */
fun ImChatMsgModel.replace(new: ImChatMsgModel): ImChatMsgModel {
    // The receiver itself is mutated rather than copied, and any property not assigned below keeps
    // its old value.
    this.apply {
        applyType = new.applyType
        atUserIds = new.atUserIds
        atUserNames = new.atUserNames
        cardMessageList = new.cardMessageList
        content = new.content
        contentType = new.contentType
        created = new.created
        fileId = new.fileId
        fileName = new.fileName
        fileSize = new.fileSize
        fileText = new.fileText
        fileTime = new.fileTime
        fileType = new.fileType
        fileUrl = new.fileUrl
        groupId = new.groupId
        id = new.id
        nickName = new.nickName
        senderAvatar = new.senderAvatar
        senderId = new.senderId
        senderName = new.senderName
        sequence = new.sequence
        msgTime = new.msgTime
        isAttention = new.isAttention
        isAt = new.isAt
        width = new.width
        height = new.height
        title = new.title
        footer = new.footer
        checked = new.checked
        visibility = new.visibility
        isPlaying = new.isPlaying
        voiceToText = new.voiceToText
        isDurationVoiceToText = new.isDurationVoiceToText
        isVoiceParseSuccess = new.isVoiceParseSuccess
        isLastUnread = new.isLastUnread
        collectedTime = new.collectedTime
        chatName = new.chatName
        messageId = new.messageId
        isPositionMessage = new.isPositionMessage
        // This is not copied from new; the result is marked as sent successfully whatever status
        // new carries.
        sendStatus = ChatMsgStatus.SEND_SUCCEED
        clientMessageId = new.clientMessageId
        isRetract = new.isRetract
        retractUserId = new.retractUserId
        retractUserInfo = new.retractUserInfo
        retracted = new.retracted
        retractType = new.retractType
        isSystem = new.isSystem
    }
    // Returns the same instance that was passed in as the receiver, so the call can be chained.
    return this
}
