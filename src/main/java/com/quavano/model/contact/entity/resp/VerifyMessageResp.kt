/*
 * Holds one verification message record with separate applicant, inviter, receiver and user name,
 * id and avatar fields; every field is nullable, so any may be absent.
 */
package com.quavano.model.contact.entity.resp

import com.quavano.model.circle.entity.resp.UnreadResp

/**
 * Only unreadResp is var, so an UnreadResp can be attached after construction; as a constructor
 * property it also counts in equals, hashCode and copy.
 */
data class VerifyMessageResp(
    val applyAvatar: String?,
    val applyAvatarUrl: String?,
    val applyId: String?,
    val applyName: String?,
    val avatar: String?,
    val content: String?,
    val inviterAvatar: String?,
    val inviterAvatarUrl: String?,
    val inviterId: String?,
    val inviterName: String?,
    val receiverAvatar: String?,
    val receiverAvatarUrl: String?,
    val receiverId: String?,
    val receiverName: String?,
    val requestId: String?,
    val status: Int?,
    val tenantName: String?,
    val type: Int?,
    val userAvatar: String?,
    val userAvatarUrl: String?,
    val userName: String?,
    val userId: String?,
    val created: String?,
    var unreadResp: UnreadResp?
)
