/*
 * Mutable request data whose fields, page and size included, are all nullable and have no
 * defaults.
 */
package com.quavano.model.contact.entity.req

data class RecentForwardReq(
    var channel: String?,
    var imUserId: String?,
    var keyword: String?,
    var page: Int?,
    var size: Int?,
    var type: String?,
)
