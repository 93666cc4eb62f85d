package com.quavano.model.contact.entity.resp

/**
 * 系统通知搜索项
 * @param contactResp 会话信息
 * @param messageCount 命中的消息数量
 * @param messageResp 消息内容（数量为 1 时展示）
 */
data class SystemNoticeRecord(
    val contactResp: ContactResp?,
    val messageCount: Int,
    val messageResp: MessageResp?
)
