package com.quavano.model.contact.entity.resp

/**
 * records may be null.
 */
data class ContactResult(
    val current: Int,
    val records: List<ContactRecord>?,
    val size: Int,
    val total: Int
)
