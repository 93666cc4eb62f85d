package com.quavano.model.im.resp

/**
 *
 * 聊天首页消息 返回
 *
 */
data class ImChatListResp(
    val current: Int,
    var records: MutableList<ImChatListMsgModel>?,
    val size: Long,
    val total: Long,
    var recordSize: Int
)
