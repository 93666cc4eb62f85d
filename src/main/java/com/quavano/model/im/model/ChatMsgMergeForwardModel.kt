/*
 * Parcelable forward payload: applyType and title required, list nullable, fromGroupId
 * reassignable after construction.
 */
package com.quavano.model.im.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ChatMsgMergeForwardModel(
    val applyType: String,
    val forwardMessageTitle: String,
    val forwardMessageList: List<String>?,
    var fromGroupId: String?
) : Parcelable
