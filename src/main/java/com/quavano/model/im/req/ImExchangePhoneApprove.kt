/*
 * Immutable value holding a group id, a permitted flag and a request id.
 */
package com.quavano.model.im.req

data class ImExchangePhoneApprove(
    val imGroupId: String,
    val permitted: Boolean,
    val requestExchangeId: String
)
