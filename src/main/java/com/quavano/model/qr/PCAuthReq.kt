/*
 * Carries a nullable temporary token and a trust-device flag that defaults to false when omitted.
 */
package com.quavano.model.qr

data class PCAuthReq(
    var tempToken: String?,
    var trustDevice: Boolean? = false
)
