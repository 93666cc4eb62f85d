/*
 * Immutable value whose two Boolean flags are nullable and default to null when omitted.
 */
package com.quavano.model.im.req

data class ImExistInGroup(
    val imGroupId: String,
    val imUserId: String,
    val isNotice: Boolean? = null,
    val isTop: Boolean? = null
)
