/*
 * Holds a current page value, a mutable nullable list of chat message records, and size and total
 * counts.
 */
package com.quavano.model.im.resp

data class ImSearchChatMsgListResp(
    val current: Int,
    var records: List<ImChatMsgModel>?,
    val size: Long,
    val total: Long
)
