/*
 * Holds one department entry for an employee. Every field is optional and defaults to null, except
 * isDeptLeader, which defaults to false.
 */
package com.quavano.model.contact.entity.resp

data class EmployeeDeptInfo(
    val deptCode: String? = null,
    val deptId: String? = null,
    val deptName: String? = null,
    val mainDept: Boolean? = null,
    val mark: String? = null,
    val isDeptLeader: Boolean? = false
)
