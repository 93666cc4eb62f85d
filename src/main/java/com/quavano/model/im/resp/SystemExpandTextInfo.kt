/*
 * Parcelable system text with an optional colour; its bold and top flags default to false but can
 * be null.
 */
package com.quavano.model.im.resp

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class SystemExpandTextInfo(
    val content: String,
    val wordsColor: String?,
    var isBold: Boolean? = false,
    var isTop: Boolean? = false
) : Parcelable
