/*
 * Holds one record of read-only values in which every field is nullable and defaults to null, so
 * an instance can be built from input that lacks any of them; department, job, post and role data
 * nest as lists of their own types.
 */
package com.quavano.model.contact.entity.resp

/**
 * As a data class, equals, hashCode, toString and copy cover all twenty-five constructor
 * properties.
 */
data class LeaderEmployeeInfo(
    val authStatus: Boolean? = null,
    val cardNo: String? = null,
    val createId: String? = null,
    val createName: String? = null,
    val created: String? = null,
    val deptCollect: String? = null,
    val deptRespList: List<DeptRespList>? = null,
    val email: String? = null,
    val id: String? = null,
    val jobRespList: List<JobRespList>? = null,
    val mobile: String? = null,
    val modified: String? = null,
    val nickName: String? = null,
    val postRespList: List<PostRespList>? = null,
    val realAuth: Boolean? = null,
    val relation: String? = null,
    val roleRespList: List<RoleRespList>? = null,
    val sex: String? = null,
    val sexDesc: String? = null,
    val status: String? = null,
    val tenantId: String? = null,
    val updateId: String? = null,
    val updateName: String? = null,
    val userId: String? = null,
    val userName: String? = null
)
