/*
 * Same fields and defaults as PCAuthResp, but a distinct data class, so its instances never equal
 * a PCAuthResp.
 */
package com.quavano.model.qr

data class TrustResp(
    var clientType: String?,
    var ipAddr: String?,
    var loginStatus: String?,
    var token: String?,
    var trustDevice: Boolean? = false,
    var userAgent: String?,
    var userId: String?,
    var uuid: String?
)
