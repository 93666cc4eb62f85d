/*
 * Holds one message record as a read-only value: sender, content, file, group, retraction and card
 * fields, plus nested card, derived-message, retract-user and user-status objects. As a data
 * class, it gets value equality, copy and toString from its constructor properties.
 */
package com.quavano.model.contact.entity.resp

/**
 * Every property is nullable except fileTime, height, width and userStatusResp, so building an
 * instance requires those four values. Fields such as created and fileSize are kept as strings
 * rather than numbers.
 */
data class MessageResp(
    val applyType: String?,
    val atUserIds: String?,
    val atUserNames: String?,
    val bizSource: String?,
    val cardInfo: CardInfo?,
    val cardMessageList: List<CardMessage>?,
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
    val groupId: String?,
    val height: Int,
    val id: String?,
    val isAlarm: Boolean?,
    val isRetract: Boolean?,
    val isSystem: Boolean?,
    val messageDerivedResp: MessageDerivedRespX?,
    val nickName: String?,
    val retractType: String?,
    val retractUserId: String?,
    val retractUserInfo: RetractUserInfo?,
    val retracted: String?,
    val senderAvatar: String?,
    val senderId: String?,
    val senderName: String?,
    val senderType: String?,
    val sequence: String?,
    val title: String?,
    val userStatusResp: UserStatusRespX,
    val width: Int
)
