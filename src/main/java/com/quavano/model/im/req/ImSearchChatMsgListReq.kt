package com.quavano.model.im.req

/**
 * 聊天记录搜索请求
 */
data class ImSearchChatMsgListReq(
    val page: Int,
    val size: Int,
    val type: String? = null,// 非必填，聊天记录来源, PERSONAL_CHAT or GROUP_CHAT or ALL 不传查所有
    val userId: String,
    val friendId: String? = null,// PERSONAL_CHAT（个人聊天必填）
    val groupId: String? = null,// GROUP_CHAT（群聊必填）
    val keywords: String? = null,// 非必填，搜索关键词
    val filterUserIds: List<String>? = null// 非必填，消息过滤用户
)
