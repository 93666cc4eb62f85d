package com.quavano.model.contact.entity.resp

/**
 * Both records and each entry in it may be null.
 */
data class ContactResult(
    val current: Int,
    val records: List<ContactRecord?>?,
    val size: Int,
    val total: Int
)
