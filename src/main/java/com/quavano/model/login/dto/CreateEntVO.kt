/*
 * Immutable data class holding two required non-null Strings, tenantId and id.
 */
package com.quavano.model.login.dto

data class CreateEntVO(
    val tenantId: String,
    val id: String
)
