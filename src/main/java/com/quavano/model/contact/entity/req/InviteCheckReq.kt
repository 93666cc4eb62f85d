/*
 * Request data for an invite check; the first five properties have no defaults, so callers must
 * pass each one, even as null.
 */
package com.quavano.model.contact.entity.req

data class InviteCheckReq(
    var applyIds: List<String>?,
    var desc: String?,
    var groupName: String?,
    var imGroupId: String?,
    var inviterId: String?,
    var newer: Boolean? = null,
    var ownerTenantId: String? = null
)
