/*
 * Immutable value carrying paging fields, where only imGroupId accepts null.
 */
package com.quavano.model.im.req

data class ImChatMsgListReq(
    val imGroupId: String?,
    val orderType: Int,
    val page: Int,
    val sequence: String,
    val size: Int
)
