/*
 * Holds a keyword, paging values, two id strings and two Boolean flags, all nullable.
 */
package com.quavano.model.contact.entity.req

data class SearchBeforeAddFriendReq(
        var excludeMemberImGroupId: String?,
        var imUserId: String?,

        var isShowFullName: Boolean?,
        var isShowTenantName: Boolean?,

        var keyword: String?,

        var page: Int?,
        var size: Int?
)
