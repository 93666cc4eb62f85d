package com.quavano.model.im.req

/**
 * imGroupId, isAt and limit must be passed. startSequence excludes its message; startMessageId
 * includes it.
 */
data class ImPositionMessageReq(
    /**
     * 群聊IM id
     */
    val imGroupId: String?,
    /**
     * true为上翻并包含起始msg起始关键id之后的消息
     * false表示下翻不包含起始msg起始关键id之后的消息
     */
    val isAt: Boolean,
    /**
     * 每页总数
     */
    val limit: Int,
    /**
     * 起始查询关键msgId，不包含
     * 起始msgId前的顺序msgId
     */
    val startSequence: String? = null,
    /**
     * 是否需要向上的消息
     * 是 true
     * 否 false
     */
    val needUpMessage: Boolean = false,
    /**
     * 起始msgId, 包含
     */
    val startMessageId: String? = null
)
