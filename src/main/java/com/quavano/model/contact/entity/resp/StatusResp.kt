package com.quavano.model.contact.entity.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 状态
 */
@Parcelize
data class StatusResp(
    val avatar: String? = null,
    var canModify: Boolean?= false,
    val imUserId: String? = null,
    val isAutoReply: Boolean?= false,
    var isChoose: Boolean?= false,
    var name: String? = null,
    val replyContent: String? = null,
    var statusId: String? = null,
    var expand: Boolean?= false
) : Parcelable
