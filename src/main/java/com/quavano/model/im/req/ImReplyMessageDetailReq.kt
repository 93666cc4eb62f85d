package com.quavano.model.im.req

/**
 * Im消息模块。 获取回复消息列表
 */
data class ImReplyMessageDetailReq(
    val messageId: String,
)
