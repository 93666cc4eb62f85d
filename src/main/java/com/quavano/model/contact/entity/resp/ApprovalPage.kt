/*
 * One page of approval records with current, size and total; every field is nullable.
 */
package com.quavano.model.contact.entity.resp

data class ApprovalPage(
    val current: Int? = null,
    val records: List<ApprovalPageRecord>? = null,
    val size: Int? = null,
    val total: Int? = null
)
