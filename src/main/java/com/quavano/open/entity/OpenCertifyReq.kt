/*
 * Mutable request holder whose fields all default to null, so a caller can set just the values it
 * has, through named arguments or later assignment.
 */
package com.quavano.open.entity

class OpenCertifyReq(
    var idNo: String? = null,
    var name: String? = null,
    var cardNo: String? = null,

    var cardValidData: String? = null,
    var metaInfo: String? = null,
    var ocrIdCardBack: String? = null,
    var ocrIdCardFront: String? = null,
    var openBank: String? = null,
    var profession: String? = null,
    var returnUrl: String? = null,
    var validStatus: Boolean? = null
)
