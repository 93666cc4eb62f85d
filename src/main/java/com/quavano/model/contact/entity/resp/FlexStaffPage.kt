/*
 * Paging wrapper for FlexStaffPageRecord rows where every field may be absent.
 */
package com.quavano.model.contact.entity.resp

data class FlexStaffPage(
    val current: Int? = null,
    val records: List<FlexStaffPageRecord>? = null,
    val size: Int? = null,
    val total: Int? = null
)
