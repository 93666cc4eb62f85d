/*
 * Immutable request body pairing an IM group id with an IM user id.
 */
package com.quavano.model.im.req

data class ImMessageAckReq(
    val imGroupId: String,
    val imUserId: String
)
