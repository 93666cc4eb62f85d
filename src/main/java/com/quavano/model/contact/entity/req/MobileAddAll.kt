/*
 * One entry of a batch friend add pairing content with imFriendId; both must be passed but may be
 * null.
 */
package com.quavano.model.contact.entity.req

data class MobileAddAll(
    var content: String?,
    var imFriendId: String?
)
