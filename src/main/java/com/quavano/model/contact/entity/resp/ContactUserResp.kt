/*
 * Holds one contact user's profile, department, tenant, phone-visibility and group-joining flags
 * as an immutable value, with nested status data in userStatusResp.
 */
package com.quavano.model.contact.entity.resp

/**
 * Every property is nullable but none has a default, so a direct constructor call must pass all of
 * them, with null for missing values; the generated equals, hashCode and copy cover every
 * property, phoneAll and userStatusResp included.
 */
data class ContactUserResp(
    val avatar: String?,
    val deptId: String?,
    val deptName: String?,
    val email: String?,
    val groupMemberRemark: String?,
    val imUserId: String?,
    val isApprove: Boolean?,
    val isAutoJoin: Boolean?,
    val isAutoJoinFellowGroup: Boolean?,
    val isAutoJoinSchoolGroup: Boolean?,
    val isGroupApprove: Boolean?,
    val isNamePhoneSearch: Boolean?,
    val isNoticed: Boolean?,
    val isRcvStrangerMsg: Boolean?,
    val isShowLabel: Boolean?,
    val job: String?,
    val nickName: String?,
    val parentDeptPath: String?,
    val phone: String?,
    val phoneAll: List<String>?,
    val pinyin: String?,
    val post: String?,
    val requestChannel: String?,
    val sex: String?,
    val showPhoneColleague: Boolean?,
    val showPhoneFriend: Boolean?,
    val showPhoneStranger: Boolean?,
    val status: String?,
    val tenantId: String?,
    val tenantKindType: String?,
    val tenantName: String?,
    val typeE: String?,
    val userId: String?,
    val userName: String?,
    val userStatusResp: UserStatusRespX?
)
