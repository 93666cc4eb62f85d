/*
 * Wraps a list of approval member records with current, size and total counts, all nullable.
 */
package com.quavano.model.contact.entity.resp

data class ApprovalMemberResult(
    val current: Int? = null,
    val records: List<ApprovalMemberResultRecord>? = null,
    val size: Int? = null,
    val total: Int? = null
)
