/*
 * Holds one response record with applicant, inviter and receiver details, a nested message list
 * and an optional group-member result; every field is nullable, so any may be absent.
 */
package com.quavano.model.contact.entity.resp

/**
 * As a data class, equality, hashCode and copy cover every field; only groupMemberInnerExistResp
 * has a default, so callers may omit it.
 */
data class VerifyDetailResp(
    val applyAvatar: String?,
    val applyId: String?,
    val applyName: String?,
    val applyTenantName: String?,
    val channel: String?,
    val content: String?,
    val created: String?,
    val inviterAvatar: String?,
    val inviterId: String?,
    val inviterName: String?,
    val inviterTenantName: String?,
    val isFriendshipOrHasSameTenant: Boolean?,
    val receiverAvatar: String?,
    val receiverId: String?,
    val receiverName: String?,
    val receiverTenantName: String?,
    val remark: String?,
    val requestId: String?,
    val status: Int?,
    val total: Int?,
    val type: Int?,
    val msgList: List<VerifyMsgListResp>?,
    val groupMemberInnerExistResp: GroupMemberInnerExistResp? = null
) {
}
