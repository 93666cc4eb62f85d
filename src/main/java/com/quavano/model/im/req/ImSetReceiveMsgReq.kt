package com.quavano.model.im.req

/**
 * 设置是否接收 请求参数
 * @param imFriendId 消息接收者
 * @param imUserId 消息发送者
 * @param isRcvMsg 是否接收消息
 */
data class ImSetReceiveMsgReq(
    val imFriendId: String,
    val imUserId: String,
    val isRcvMsg: Boolean
)
