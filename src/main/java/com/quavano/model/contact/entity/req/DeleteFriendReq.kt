/*
 * Wraps one nullable, mutable field, imFriendId, in a data class.
 */
package com.quavano.model.contact.entity.req

data class DeleteFriendReq(
    var imFriendId:String?
)
