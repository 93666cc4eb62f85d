package com.quavano.model.im.resp

/**
 *
 * oss 返回
 *
 */
data class ImChatPutOssFileResp(
    val businessId: Long?,
    val fileId: String?,
    val originalFileName: String?,
    val url: String
)
