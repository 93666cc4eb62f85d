/*
 * Holds a page of SignInEnterpriseVo records with its current, size and total counters; records
 * may be null.
 */
package com.quavano.model.oa.dto

data class SignInEnterpriseListVo (
    val current: Int,
    var records: List<SignInEnterpriseVo>?,
    val size: Long,
    val total: Long
)
