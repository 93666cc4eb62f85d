/*
 * Holds group-member query fields with paging, four of which have defaults.
 */
package com.quavano.model.contact.entity.req

data class GroupMemberReq(
    var imGroupId : String?,
    var existImGroupId : String? = null,
    var imUserId : String?,
    var isDeleteMember: Int?,
    var keyword: String?,
    var memberType: String?,
    var page: Int?,
    var size: Int?,
    var isFilterCurrentUser: Boolean? = false,
    var isAt:Boolean=false,
    var sortE:String?=null
)
