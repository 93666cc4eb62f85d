/*
 * Holds one department record's fields, all nullable and defaulting to null, so any field can be
 * left out when it is built.
 */
package com.quavano.model.contact.entity.resp

data class DeptRespList(
    val deptCode: String ?=null,
    val deptId: String ?=null,
    val deptName: String ?= null,
    val employeeId: String ?= null,
    val id: String ?=null,
    val mainDept: Boolean ?= null,
    val tenantId: String?=null
)
