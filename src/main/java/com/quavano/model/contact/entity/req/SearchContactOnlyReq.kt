/*
 * Holds a keyword, forward flag, user id, type, excluded group id and paging values, all nullable.
 */
package com.quavano.model.contact.entity.req

data class SearchContactOnlyReq(
        var keyword: String?,
        var isForward: Boolean?,
        var imUserId: String?,
        var page: Int?,
        var size: Int?,
        var type: String?,
        var excludeMemberImGroupId: String?
)
