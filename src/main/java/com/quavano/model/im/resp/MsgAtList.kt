/*
 * Holds a message id, a sender id and a sequence, all as non-null strings.
 */
package com.quavano.model.im.resp

data class MsgAtList(
    val messageId: String,
    val senderId: String,
    val sequence: String
)
