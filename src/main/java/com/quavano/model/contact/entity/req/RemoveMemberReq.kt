/*
 * Mutable request data holding imGroupId, imUserId and an imMemberIdList of strings, all nullable.
 */
package com.quavano.model.contact.entity.req

data class RemoveMemberReq(
    var imGroupId: String?,
    var imMemberIdList: List<String>?,
    var imUserId: String?,
)
