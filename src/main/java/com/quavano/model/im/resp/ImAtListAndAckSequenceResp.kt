package com.quavano.model.im.resp

/**
 * 最后已读的会话消息序列ID 和 @未读信息列表
 */
data class ImAtListAndAckSequenceResp(
    val lastAckSequence: String?,
    val unreadCount: Int?,
    val msgAtList: List<MsgAtList>?
)
