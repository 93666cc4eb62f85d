/*
 * Holds one member's identity, status and approval projects; projectQuantity is stored apart from
 * the list and defaults to zero.
 */
package com.quavano.model.contact.entity.resp

/**
 * Only expand and select are mutable.
 */
data class ApprovalMemberResultRecord(
    val avatar: String? = null,
    val approvalProjectList: List<ApprovalMemberProjectList>? = null,
    val userId: Long? = null,
    val userName: String? = null,
    val projectQuantity: Int = 0,
    val userStatusResp: UserStatusResp? = null,
    var expand: Boolean = false,
    var select: Boolean = false
)
