/*
 * Wraps a page of function records, with non-null paging counts and nullable records.
 */
package com.quavano.model.contact.entity.resp

data class FunctionResult(
        val current: Int,

        val records: List<FunctionRecord>?,

        val size: Int,

        val total: Int
)
