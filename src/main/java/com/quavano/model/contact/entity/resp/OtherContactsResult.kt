/*
 * Holds one page of other contacts; every field defaults to null when omitted.
 */
package com.quavano.model.contact.entity.resp

data class OtherContactsResult(
    val current: Int? = null,
    val records: List<OtherContactsResultRecord>? = null,
    val size: Int? = null,
    val total: Int? = null
)
