/*
 * Holds one page of official account records; records may be null, but the counters never are.
 */
package com.quavano.model.contact.entity.resp

data class OfficialAccountResult(
    val current: Int,
    val records: MutableList<OfficialAccountRecord>?,
    val size: Int,
    val total: Int
)
