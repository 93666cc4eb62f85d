/*
 * Carries the same seven nullable fields as SearchContactOnlyReq, except that the keyword field is
 * named keywords.
 */
package com.quavano.model.contact.entity.req

data class SearchContactsReq(
        var keywords: String?,
        var isForward: Boolean?,
        var imUserId: String?,
        var page: Int?,
        var size: Int?,
        var type: String?,
        var excludeMemberImGroupId: String?
)
