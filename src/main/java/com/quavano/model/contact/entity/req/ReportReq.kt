/*
 * Mutable request data where content has no default and must be given; the other fields default to
 * null.
 */
package com.quavano.model.contact.entity.req

data class ReportReq(
    var content: String?,
    var peerId: String? = null,
    var type: String? = null,
    var informedUser: String? = null
)
