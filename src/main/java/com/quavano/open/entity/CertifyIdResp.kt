/*
 * Immutable response record holding a status code, message and request id, plus the certify id,
 * certify URL and card, OCR, bank and profession strings.
 */
package com.quavano.open.entity

data class CertifyIdResp(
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
