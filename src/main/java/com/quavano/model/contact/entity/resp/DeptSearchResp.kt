/*
 * Holds a user entry with nested tenant employee, group membership and status data, plus mutable
 * expand, select and canSelect flags that start false, false and true.
 */
package com.quavano.model.contact.entity.resp

data class DeptSearchResp(
    val avatar: String ?= null,
    val groupMemberInnerExistResp: GroupMemberInnerExistResp?= null,
    val status: String?= null,
    val tenantEmployeeInfos: List<TenantEmployeeInfo>?= null,
    val userId: String ?= null,
    val userName: String ?= null,
    val userStatusResp: UserStatusResp?= null,
    var expand: Boolean = false,
    var select: Boolean = false,
    var canSelect: Boolean = true
)
