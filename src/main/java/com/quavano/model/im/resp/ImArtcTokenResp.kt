/*
 * Response model carrying token, channel and group identifiers as a Parcelable.
 */
package com.quavano.model.im.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcel write/read code is generated from the constructor properties.
 */
@Parcelize
data class ImArtcTokenResp(
    val aliyunUserId: String? = null,
    val appId: String? = null,
    var channel: String? = null,
    val imGroupId: String? = null,
    val isSingle: Boolean? = true,
    var token: String? = null
) : Parcelable
