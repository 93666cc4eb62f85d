/*
 * Holds a page of matched contacts, with total, size and current carried as nullable strings
 * rather than numbers.
 */
package com.quavano.model.contact.entity.resp

data class SearchContactsTypeResp(
    val records: List<SearchContactsListResp>?,
    val total: String?,
    val size: String?,
    val current: String?
)
