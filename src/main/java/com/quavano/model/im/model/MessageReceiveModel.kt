/*
 * Wraps a received WsReceiveModel payload with a type string and a timestamp.
 */
package com.quavano.model.im.model

data class MessageReceiveModel(
    val type: String,
    val timestamp: Long,
    val data: WsReceiveModel
)
