/*
 * Holds the nullable fields describing a saved file, including its URL, size, type, text, time and
 * pixel dimensions.
 */
package com.quavano.model.im.resp

data class ImOssSaveFileResultModel(
    val fileId: String?,
    val fileName: String?,
    val fileSize: String?,
    val fileText: String?,
    val fileTime: Long?,
    val fileType: String?,
    val fileUrl: String?,
    val height: Int?,
    val width: Int?
)
