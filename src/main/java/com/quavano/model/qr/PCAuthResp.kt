/*
 * Groups nullable, mutable session details, including login status, token and client identity,
 * with a trust flag that defaults to false.
 */
package com.quavano.model.qr

data class PCAuthResp(
    var clientType: String?,
    var ipAddr: String?,
    var loginStatus: String?,
    var token: String?,
    var trustDevice: Boolean? = false,
    var userAgent: String?,
    var userId: String?,
    var uuid: String?
)
