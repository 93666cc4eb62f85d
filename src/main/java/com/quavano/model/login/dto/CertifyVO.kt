/*
 * Holds fourteen non-null String properties in one immutable data class; each must be passed to
 * the constructor, since none has a default.
 */
package com.quavano.model.login.dto

data class CertifyVO(
    val bankCarkNo: String,
    val cardNo: String,
    val cardVaildDate: String,
    val certifyId: String,
    val certifyUrl: String,
    val code: String,
    val message: String,
    val ocrIdCardBack: String,
    val ocrIdCardFront: String,
    val openBank: String,
    val profession: String,
    val requestId: String,
    val userName: String,
    val vaildStatus: String
)
