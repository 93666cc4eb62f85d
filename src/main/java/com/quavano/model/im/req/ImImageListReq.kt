/*
 * Image-list request; only the two sequence strings are optional, and chooseCurrentMessage alone
 * is mutable.
 */
package com.quavano.model.im.req

data class ImImageListReq(
    val downSize: Int,
    val groupId: String,
    val messageId: String,
    val type: String,
    val upSize: Int, var chooseCurrentMessage: Boolean,
    val startSequence: String? = null,
    val lastAckSequence: String? = null
)
