package com.quavano.model.im.resp

/**
 *
 * 聊天首页消息 返回
 *
 */
data class ImChatListCountResp(
    val chatSearchEnum: String? = null,
    val unreadSum: Int? = 0,
)
