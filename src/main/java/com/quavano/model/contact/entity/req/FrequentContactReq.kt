/*
 * Frequent contact request; groupTypeE, imUserId, page and size are required, the rest nullable.
 */
package com.quavano.model.contact.entity.req

data class FrequentContactReq(
    var groupTypeE: String,
    var excludeMemberImGroupId: Long?,
    var imUserId: String,
    var keywords: String?,
    var page: Int,
    var size: Int
)
