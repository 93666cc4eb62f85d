/*
 * Response record pairing a code, message and request id with a Result.
 */
package com.quavano.open.entity

data class CertifyResultResp(
    val code: String,
    val message: String,
    val requestId: String,
    val resultObject: Result
)
