/*
 * Holds the Ints current, size and total plus a List of RecordEnt entries, and instances are
 * compared by value.
 */
package com.quavano.model.login.dto

data class EntNameListVO(
    val current: Int,
    val size: Int,
    val total: Int,
    val records: List<RecordEnt>
)
