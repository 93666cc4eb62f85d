/*
 * Immutable value where businessId defaults to null and isVoice to false when omitted.
 */
package com.quavano.model.im.req

data class ImChatPutOssFileReq(
    val originalFileName: String,
    val type: String,
    val businessId: Long? = null,
    val isVoice: Boolean = false
)
