/*
 * Pairs a list of ApprovalResultRecord entries with nullable current, size and total values.
 */
package com.quavano.model.contact.entity.resp

data class ApprovalResult(
	val current: Int? = null,
	val records: List<ApprovalResultRecord?>? = null,
	val size: Int? = null,
	val total: Int? = null
)
