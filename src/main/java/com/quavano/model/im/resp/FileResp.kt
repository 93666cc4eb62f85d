/*
 * A plain file metadata record; every field is nullable and defaults to null, so any subset may be
 * given.
 */
package com.quavano.model.im.resp

data class FileResp(
    val fileId: String? = null,
    val fileName: String? = null,
    val fileSize: String? = null,
    val fileText: String? = null,
    val fileTime: Long? = null,
    val fileType: String? = null,
    val fileUrl: String? = null,
    val height: Long? = null,
    val width: Long? = null
)
