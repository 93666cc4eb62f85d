/*
 * An image emoji given by code, name and URL; schemaName and schemaId stay null unless set later.
 */
package com.quavano.model.im.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class EmojiImageResp(
    val emojiCode: String?,
    val emojiName: String?,
    val emojiUrl: String?,
    var schemaName: String? = null,
    var schemaId: String? = null
) : Parcelable
