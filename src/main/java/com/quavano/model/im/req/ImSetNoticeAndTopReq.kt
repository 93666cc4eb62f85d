package com.quavano.model.im.req

/**
 * IM
 * 设置群聊和私聊列表上方免打扰，置顶，消息免打扰
 */
class ImSetNoticeAndTopReq(
    val imGroupId: String?,// 群消息id
    val imFriendId: String?,
    val imUserId: String,
    val isNotice: Boolean?,// 可选，是否对当前聊天消息免打扰
    val isTop: Boolean?,// 可选，是否对当前聊天消息置顶
    val isMarkUnread: Boolean?,// 可选，是否标记为未读
)
