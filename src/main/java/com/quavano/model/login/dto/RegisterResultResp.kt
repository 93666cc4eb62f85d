/*
 * Registration result with token and timeout; every field may be null.
 */
package com.quavano.model.login.dto

data class RegisterResultResp(
    val mark: String?,
    val mobile: String?,
    val token: String?,
    val tokenTimeOut: Int?
)
