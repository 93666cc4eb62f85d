/*
 * Groups five non-null string values into one immutable record compared by content.
 */
package com.quavano.open.entity

/**
 * Equality, hashCode, copy and componentN all follow the declared field order.
 */
data class Result(
    val deviceToken: String,
    val identityInfo: String,
    val materialInfo: String,
    val passed: String,
    val subCode: String,
)
