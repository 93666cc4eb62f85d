package com.quavano.model.circle.entity.req

/**
 * @description: 读取消息请求
 */
data class ReadMessageReq(
    var messageIdList: MutableList<String>? = null
)
