/*
 * Holds the nullable type, timestamp and code of a received message.
 */
package com.quavano.model.im.model

data class WsMsgReceiveBaseModel(
    val type:String?,
    val timestamp:Long?,
    val code:Int?
)
