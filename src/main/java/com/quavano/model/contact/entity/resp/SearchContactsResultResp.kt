/*
 * Holds one category's matched users, a hasMore flag that defaults to false, and nullable tenant
 * details.
 */
package com.quavano.model.contact.entity.resp

data class SearchContactsResultResp(
    val userList: List<SearchContactsListResp>?,
    var hasMore: Boolean = false,
    var tenantId: String?,
    var tenantName: String?
)
