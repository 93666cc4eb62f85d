/*
 * Wraps one page of group results together with its paging counters.
 */
package com.quavano.model.contact.entity.resp

/**
 * records can be null and can be replaced after construction.
 */
data class MyGroupNewPageResp (
    val current: Int,
    var records: List<MyGroupNewResp>?,
    val size: Long,
    val total: Long)
