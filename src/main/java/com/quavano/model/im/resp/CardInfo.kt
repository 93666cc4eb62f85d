/*
 * Holds a card's nullable text, image and link fields, made Parcelable via Parcelize.
 */
package com.quavano.model.im.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CardInfo(
    val title: String?,
    val footerRight: String?,
    val footerLeft: String?,
    val imageUrl: String?,
    val appContentUrl: String?
) : Parcelable
