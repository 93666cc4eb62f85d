/*
 * Filters for listing employees by department; every field defaults to null.
 */
package com.quavano.model.contact.entity.req

data class EmployeeByDeptIdReq(
    var deptId: String? = null,
    var existImGroupId: String? = null,
    var tenantId: String? = null
)
