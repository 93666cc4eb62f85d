/*
 * Carries a string code, message and request id together with a Result object.
 */
package com.quavano.model.login.dto

data class CertifyResultVO(
    val code:String,
    val message:String,
    val requestId:String,
    val resultObject:Result
)
