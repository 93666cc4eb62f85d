package com.quavano.model.contact.entity.resp

/**
 * 同事集合数据对象
 *
 */
data class ColleagueResultRecord(
  val avatar: String? = null,
  val groupMemberInnerExistResp: GroupMemberInnerExistResp? = null,
  val status: String? = null,
  val tenantEmployeeInfos: List<TenantEmployeeInfo>? = null,
  val userId: String? = null,
  val userName: String? = null,
  val userStatusResp: UserStatusResp? = null,
  var expand: Boolean = false,
  var select: Boolean = false,
  val identitiesName: String? = null,
  val isLeader: Boolean = false
)
