/*
 * Holds one message as an immutable value: text content, file attachment details, forwarding
 * details, sender details, nested card, status and derived-response objects, and pixel dimensions,
 * with data-class equality and copy covering every field.
 */
package com.quavano.model.contact.entity.resp

/**
 * Only fileTime, height and width are non-null Int, so every constructor call must supply them;
 * all other fields accept null.
 */
data class CardMessage(
    val applyType: String?,
    val cardInfo: CardInfo?,
    val channelFile: AdditionalProperties?,
    val content: String?,
    val contentType: String?,
    val created: String?,
    val fileId: String?,
    val fileName: String?,
    val fileSize: String?,
    val fileText: String?,
    val fileTime: Int,
    val fileType: String?,
    val fileUrl: String?,
    val forwardMessageFooter: ForwardMessageFooter?,
    val forwardMessageIsAlarm: Boolean?,
    val forwardMessageTitle: String?,
    val groupId: String?,
    val height: Int,
    val id: String?,
    val isRetract: Boolean?,
    val messageDerivedResp: MessageDerivedRespX?,
    val messageId: String?,
    val senderAvatar: String?,
    val senderId: String?,
    val senderName: String?,
    val sequence: String?,
    val userStatusResp: UserStatusRespX?,
    val width: Int
)
