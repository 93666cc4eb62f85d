/*
 * Nearly every field is nullable; only sortE must always be given a value.
 */
package com.quavano.model.contact.entity.req

data class ProjectMemberReq(
    var imGroupId: String?,
    var imUserId: String?,
    var isDeleteMember: Int?,
    var keyword: String?,
    var memberType: String?,
    var page: Int?,
    var size: Int?,
    var sortE: String,
    var isFilterCurrentUser: Boolean? = false,
    var needFriendRelation: Boolean? = true
)
