package com.quavano.model.login.body

/**
 *  租户id
 */
data class TenantIdBody(
    val tenantId: String
)
