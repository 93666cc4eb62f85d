/*
 * Holds five nullable, mutable request fields, none of which has a default.
 */
package com.quavano.model.contact.entity.req

data class FriendInfoReq(
    var channel: String?,
    var friendId: String?,
    var imGroupId: String?,
    var imUserId: String?,
    var isPhoneSearch: Boolean?
)
