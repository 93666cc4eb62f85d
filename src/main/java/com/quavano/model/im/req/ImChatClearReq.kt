/*
 * Holds the channel, group id and user id for one request.
 */
package com.quavano.model.im.req

data class ImChatClearReq(
    val channel: String,
    val imGroupId: String,
    val imUserId: String
)
