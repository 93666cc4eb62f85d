/*
 * Holds a non-null list of IndustryResp records with non-null current, size and total integers.
 */
package com.quavano.model.find.dto

data class FoundResp(
    val current: Int,
    val records: List<IndustryResp>,
    val size: Int,
    val total: Int
)
