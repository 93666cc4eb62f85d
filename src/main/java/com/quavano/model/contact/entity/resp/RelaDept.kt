/*
 * Holds one department record as immutable fields, each nullable and defaulting to null, so an
 * instance can be built from any subset of values. It links the department to its parent by id,
 * code and name and keeps an ancestors string, with no logic of its own.
 */
package com.quavano.model.contact.entity.resp

/**
 * As a data class, its equality, hashCode and copy cover every listed field, including the nested
 * leader info.
 */
data class RelaDept(
    val ancestors: String? = null,//所有父节点
    val channelDeptName: String? = null,//关联辅助调整部门名称
    val createId: String? = null,
    val createName: String? = null,
    val created: String? = null,
    val deptCode: String? = null,
    val deptName: String? = null,
    val email: String? = null,
    val id: String? = null,
    val leaderEmployeeId: String? = null,
    val leaderEmployeeInfo: LeaderEmployeeInfo? = null,
    val mark: String? = null,
    val markDesc: String? = null,
    val modified: String? = null,
    val orderNum: String? = null,
    val parentCode: String? = null,
    val parentId: String? = null,
    val parentName: String? = null,
    val phone: String? = null,
    val profile: String? = null,
    val scaleType: String? = null,
    val scaleTypeDesc: String? = null,
    val status: String? = null,
    val statusDesc: String? = null,
    val updateId: String? = null,
    val updateName: String? = null,
)
