/*
 * Immutable wrapper holding one chat message as a non-null string.
 */
package com.quavano.model.im.model

data class ChatMessageModel(
    val msg: String
)
