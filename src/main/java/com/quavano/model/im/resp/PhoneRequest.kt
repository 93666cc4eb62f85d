/*
 * Immutable holder of apply, receiver and exchange ids plus display flags and status.
 */
package com.quavano.model.im.resp

data class PhoneRequest(
    val applyId: String,
    val isShowPhoneExchangeButton: Int,
    val isShowPhoneExchangeMessage: Boolean,
    val receiverId: String,
    val requestExchangeId: String,
    val requestExchangeStatus: Int
)
