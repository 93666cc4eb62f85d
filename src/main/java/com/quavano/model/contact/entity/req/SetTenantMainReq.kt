/*
 * Pairs a nullable main-tenant flag with the tenant it applies to.
 */
package com.quavano.model.contact.entity.req

data class SetTenantMainReq(
    var mainTenant: Boolean?,

    var tenantId: String?
)
