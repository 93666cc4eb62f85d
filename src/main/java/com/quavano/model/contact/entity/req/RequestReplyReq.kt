/*
 * Mutable request data with four nullable String fields and no defaults, so all four must be
 * passed.
 */
package com.quavano.model.contact.entity.req

data class RequestReplyReq(
    var content: String?,
    var receiverId: String?,
    var requestId: String?,
    var senderId: String?
)
