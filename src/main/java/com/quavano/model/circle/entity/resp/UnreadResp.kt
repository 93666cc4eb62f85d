package com.quavano.model.circle.entity.resp

/**
 * 未读状态
 */
data class UnreadResp(
    val isRead: Boolean? = null
)
