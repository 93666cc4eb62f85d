/*
 * Mutable request data with non-null page and size; every other field may be null and only
 * chatEnum has a default.
 */
package com.quavano.model.contact.entity.req

data class RecentContactReq(
    var excludeMemberImGroupId: String?,
    var imUserId: String?,
    var keywords: String?,
    var page: Int,
    var size: Int,
    var chatEnum: String? = null,
)
