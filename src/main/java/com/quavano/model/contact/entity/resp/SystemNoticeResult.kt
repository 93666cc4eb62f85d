/*
 * One page of system-notice search hits; records may be null.
 */
package com.quavano.model.contact.entity.resp

data class SystemNoticeResult(
    val current: Int,
    val records: List<SystemNoticeRecord>?,
    val size: Int,
    val total: Int
)
