/*
 * Pairs a current Int with a List of Record items, and data class equality compares both
 * properties.
 */
package com.quavano.model.login.dto

data class EntListVO(
    val current: Int,
    val records: List<Record>
)
