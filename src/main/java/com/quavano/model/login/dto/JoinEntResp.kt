/*
 * Immutable invite result carrying code, numeric status, mobile and message, all non-null.
 */
package com.quavano.model.login.dto

data class JoinEntResp(
    val inviteCode: String,
    val inviteStatus: Int,
    val mobile: String,
    val msg: String
)
