/*
 * Pairs a nullable external-show flag with the tenant it applies to.
 */
package com.quavano.model.contact.entity.req

data class SetTenantShowReq(
    var externalShow: Boolean?,
    var tenantId: String?
)
