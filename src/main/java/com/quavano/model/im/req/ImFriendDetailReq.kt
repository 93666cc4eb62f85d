/*
 * Immutable value where only channel is required, and friendId and imGroupId default to null.
 */
package com.quavano.model.im.req

data class ImFriendDetailReq(
    val friendId: String? = null,
    val channel: String,
    val imGroupId: String? = null
)
