/*
 * Holds a forward target's profile with a required, mutable selection flag.
 */
package com.quavano.model.contact.entity.resp

data class ForwardFriendResp(
    val avatar: String?,
    val imUserId: String?,
    val tenantName: String?,
    val userName: String?,
    var select: Boolean
)
