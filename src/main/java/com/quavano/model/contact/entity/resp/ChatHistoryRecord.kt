package com.quavano.model.contact.entity.resp

/**
 * 聊天记录项数据结构
 * @param contactResp 联系人信息
 * @param messageCount 消息数量
 * @param messageResp 消息内容
 */
data class ChatHistoryRecord(
    val contactResp: ContactResp?,
    val messageCount: Int,
    val messageResp: MessageResp?
)
