/*
 * Wraps an optional list of ImMaskModel with nextOffset and requestTime strings, and every field
 * defaults to null.
 */
package com.quavano.model.im.resp

data class ImMaskListResp(
    val list: List<ImMaskModel>?=null,
    val nextOffset: String? = null,
    val requestTime: String? = null
)
