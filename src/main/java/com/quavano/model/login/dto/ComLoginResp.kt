/*
 * Immutable data class in which code defaults to 0 when omitted, while newUser, setPassWord, token
 * and tokenTimeOut must always be supplied.
 */
package com.quavano.model.login.dto

data class ComLoginResp(
    val code: Int = 0,
    val newUser: Boolean,
    val setPassWord: Boolean,
    val token: String,
    val tokenTimeOut: Long
)
