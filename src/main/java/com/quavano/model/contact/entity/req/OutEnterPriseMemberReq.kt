/*
 * Mutable request holder pairing page and size with tenant and user-name fields.
 */
package com.quavano.model.contact.entity.req

data class OutEnterPriseMemberReq(
    var page: Int,
    var size: Int,
    var tenantId: String,
    var userName: String
)
