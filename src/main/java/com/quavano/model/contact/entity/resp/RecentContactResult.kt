/*
 * Wraps a nullable list of recent contacts with nullable current, size and total values.
 */
package com.quavano.model.contact.entity.resp

data class RecentContactResult (
    val current: Int? = null,
    val records: List<RecentContactsResp>? = null,
    val size: Int? = null,
    val total: Int? = null
)
