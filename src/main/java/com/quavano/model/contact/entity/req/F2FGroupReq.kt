/*
 * Request for an F2F group call; every field, including the coordinates, is an optional string.
 */
package com.quavano.model.contact.entity.req

data class F2FGroupReq(
    var f2fGroupId: String? = null,
    var imUserId: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var random: String? = null
)
