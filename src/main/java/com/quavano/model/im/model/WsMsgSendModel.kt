/*
 * Pairs a key with an outgoing payload, stamped at construction unless a timestamp is given.
 */
package com.quavano.model.im.model

data class WsMsgSendModel(
    var key:String,
    var data:WsSendModel,
    var timestamp: Long = System.currentTimeMillis()
)
