package com.quavano.model.im.req

/**
 * Im消息模块。打卡
 */
data class ImPunchInReq(
    val imGroupId: String,
    val messageInfo: ImPunchInMessageReq
)
