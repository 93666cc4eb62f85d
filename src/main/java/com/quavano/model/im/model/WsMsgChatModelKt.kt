@file:JvmName("WsMsgChatModelKt")

package com.quavano.model.im.model

import com.quavano.model.im.resp.ImChatListMsgModel

/**
 * isSameTenant feeds isSuperAdminBind and imUserId feeds fromUserTenantId. userId, org fields and
 * msgData are always empty, and a missing total becomes 0.
 */
fun WsMsgChatModel.convert(): ImChatListMsgModel {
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
        isSuperAdminBind = this.isSameTenant,
        isTop = this.isTop,
        userId = "",
        orgId = "",
        orgName = "",
        msgData = "",
        msgTime = this.msgTime ?: "",
        unreadNum = this.total ?: 0,
        fromUserTenantId = this.imUserId,
        senderIsSystem = this.isSenderSystem
    )
}
