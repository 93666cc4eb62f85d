/*
 * Describes a file in which every field, even size and dimensions, is a nullable String, so
 * numeric use needs parsing; Parcelize makes it Parcelable, and only thumbnailImgUrl is mutable.
 */
package com.quavano.model.im.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DerivedFile(
    val fileId: String? = null,
    val fileName: String? = null,
    val fileSize: String? = null,
    val fileText: String? = null,
    val fileTime: String? = null,
    val fileType: String? = null,
    val fileUrl: String? = null,
    val height: String? = null,
    val width: String? = null,
    val hasThumbnail: String? = null,
    /** img缩略图 */
    var thumbnailImgUrl: String? = null
) : Parcelable
