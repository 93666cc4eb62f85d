/*
 * Holds a required user id plus friend and group ids, either of which may be null.
 */
package com.quavano.model.im.req

data class ImChatClearMessageReq(
    val imFriendId: String?,
    val imGroupId: String?,
    val imUserId: String,
)
