package com.quavano.model.im.model

/**
 * 群未读消息数（socket 推送）
 * @param groupId 会话 id
 * @param unreadCount 未读数
 * @param calculatePositionSequence 计算未读时的消息序号
 */
data class WsReceiveUnreadCountModel(
    val groupId: String? = null,
    val unreadCount: Long? = null,
    val calculatePositionSequence: Long? = null
)
