/*
 * Holds one verification message list entry; every field is nullable, so a null isRead differs
 * from false.
 */
package com.quavano.model.contact.entity.resp

data class VerifyMsgListResp(
    val content: String?,
    val created: String?,
    val isRead: Boolean?,
    val receiverId: String?,
    val receiverName: String?,
    val requestId: String?,
    val requestMsgId: String?,
    val senderId: String?,
    val senderName: String?
)
