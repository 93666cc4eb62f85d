package com.quavano.model.contact.entity.resp

/**
 * 个人信息
 */
data class UserResp(
    val avatar: String? = null,
    val deptId: String? = null,
    val deptName: String? = null,
    val email: String? = null,
    val groupMemberRemark: String? = null,
    val imUserId: String? = null,
    val isApprove: Boolean? = null,
    val isAutoJoin: Boolean? = null,
    val isGroupApprove: Boolean? = null,
    val isNamePhoneSearch: Boolean? = null,
    val isNoticed: Boolean? = null,
    val isRcvStrangerMsg: Boolean? = null,
    val isShowLabel: Boolean? = null,
    val job: String? = null,
    val nickName: String? = null,
    val parentDeptPath: String? = null,
    val phone: String? = null,
    val phoneAll: List<String>? = null,
    val pinyin: String? = null,
    val post: String? = null,
    val requestChannel: String? = null,
    val sex: String? = null,
    val showPhoneColleague: Boolean? = null,
    val showPhoneFriend: Boolean? = null,
    val showPhoneStranger: Boolean? = null,
    val status: String? = null,
    val tenantId: String? = null,
    val tenantKindType: String? = null,
    val tenantName: String? = null,
    val typeE: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val userStatusResp: UserStatusResp? = null
)
