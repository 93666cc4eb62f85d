/*
 * Describes an attached file or media item: its identity, name, size, type, URL, optional
 * thumbnail and pixel dimensions.
 */
package com.quavano.model.contact.entity.resp

/**
 * Only fileTime, height and width are non-nullable.
 */
data class AdditionalProperties(
    val fileId: String?,
    val fileName: String?,
    val fileSize: String?,
    val fileText: String?,
    val fileTime: Int,
    val fileType: String?,
    val fileUrl: String?,
    val hasThumbnail: Boolean?,
    val height: Int,
    val thumbnailImgUrl: String?,
    val width: Int
)
