package com.quavano.model.contact.entity.resp

/**
 * Paged result holding [ImGroupRecord] entries.
 */
data class ImGroupResult(
    val current: Int,
    val records: List<ImGroupRecord>?,
    val size: Int,
    val total: Int
)
