/*
 * Holds one employee entry for a selector: read-only profile fields plus two mutable selection
 * flags.
 */
package com.quavano.model.contact.entity.resp

/**
 * Boolean flags default to false except canSelect, which defaults to true; only select and
 * canSelect can change after construction.
 */
data class DeptUserResp(
    val avatar: String? = null,
    val deptName: String? = null,
    val employeeId: String? = null,
    val isJoin: Boolean? = false,
    val mainDept: Boolean? = false,
    val isDeptLeader: Boolean? = false,
    val mobile: String? = null,
    val nickName: String? = null,
    val userId: String? = null,
    val userName: String? = null,
    val userTag: List<String>? = null,
    val deptList: List<DeptList>? = null,
    var select: Boolean? = false,
    var canSelect: Boolean? = true
)
