/*
 * Turns a WsMsgChatModel into an ImChatListMsgModel through one extension function, and JvmName
 * fixes the class name that Java callers use to reach it.
 */
@file:JvmName("WsMsgChatModelKt")

package com.quavano.model.im.model

import com.quavano.model.im.resp.ImChatListMsgModel

/**
 * userid is always empty, a missing total becomes 0 and isNotice defaults to true.
 */
fun WsMsgChatModel.convert(): ImChatListMsgModel {
    // chatCompany and msgTime fall back to an empty string, while chatAvatar, chatName, chatPost,
    // isTop and isSenderSystem pass through and may still be null.
    return ImChatListMsgModel(
        chatAvatar = this.chatAvatar,
        chatCompany = this.chatCompany ?: "",
        chatName = this.chatName,
        chatPost = this.chatPost,
        chatType = this.chatType,
        groupId = this.groupId,
        groupType = this.groupType,
        isNotice = this.isNotice ?: true,
        isSameSubsidiary = this.isSameSubsidiary,
        isSameTenant = this.isSameTenant,
        isTop = this.isTop,
        userid = "",
        msgTime = this.msgTime ?: "",
        total = this.total ?: 0,
        isSenderSystem = this.isSenderSystem
    )
}
