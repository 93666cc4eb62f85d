/*
 * Carries one role record; every field is nullable and defaults to null.
 */
package com.quavano.model.contact.entity.resp

data class RoleRespList(
    val employeeId: String? = null,
    val id: String? = null,
    val roleCode: String? = null,
    val roleName: String? = null,
    val tenantId: String? = null
)
