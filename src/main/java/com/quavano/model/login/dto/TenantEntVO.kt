/*
 * Holds one tenant enterprise record as immutable strings, with every field required and non-null.
 */
package com.quavano.model.login.dto

data class TenantEntVO(
    val area: String,
    val tenantId: String,
    val legalPerson: String,
    val legalIdCardNo: String,
    val name: String,
    val licenseUnifiedCode: String,
    val id: String,
)
