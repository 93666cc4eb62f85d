/*
 * Holds one department record as a flat data class with no logic of its own, and all of its fields
 * are read-only.
 */
package com.quavano.model.personal

/**
 * Every property is non-null, so all 28 values must be given; equality compares them all, and
 * mark, scaleType and status each have a matching Desc text.
 */
data class DeptResp(
	val leaderEmployeeId: String,
	val leaderUserId: String,
	val linkStatus: String,
	val mainDept: Boolean,
	val orderNum: Int,
	val parentId: String,
	val ancestors: String,
	val createId: String,
	val createName: String,
	val created: String,
	val deptCode: String,
	val deptName: String,
	val email: String,
	val employeeId: String,
	val id: String,
	val mark: String,
	val markDesc: String,
	val modified: String,
	val parentCode: String,
	val phone: String,
	val profile: String,
	val scaleType: String,
	val scaleTypeDesc: String,
	val status: String,
	val statusDesc: String,
	val updateName: String,
	val tenantId: String,
	val updateId: String
)
