/*
 * Holds one page of staff records plus optional paging counters.
 */
package com.quavano.model.contact.entity.resp

data class FlexStaffResult(
    val current: Int? = null,
    val records: MutableList<FlexStaffResultRecord>? = null,
    val size: Int? = null,
    val total: Int? = null
)
