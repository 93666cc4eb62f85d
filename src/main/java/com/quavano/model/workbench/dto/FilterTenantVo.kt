package com.quavano.model.workbench.dto

// 租户信息
data class FilterTenantVo(
    val tenantId: Long?,
    val tenantName: String?,
    val count: Int?,
    val employeeId: String?,
    var isSelect: Boolean = false
)
