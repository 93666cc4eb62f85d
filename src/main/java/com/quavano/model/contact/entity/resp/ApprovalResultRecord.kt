/*
 * Groups one user's identity, avatar, status objects and approval project list.
 */
package com.quavano.model.contact.entity.resp

data class ApprovalResultRecord(
	val approvalProjectList: List<ApprovalProjectList?>? = null,
	val avatar: String? = null,
	val groupMemberInnerExistResp: GroupMemberInnerExistResp? = null,
	val userId: String? = null,
	val userName: String? = null,
	val userStatusResp: UserStatusResp? = null,
	var expand: Boolean = false,
	var select: Boolean = false,
	val identitiesName: String? = null,
)
