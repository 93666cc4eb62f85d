package com.quavano.model.im.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 *
 * 消息返回
 *
 */
@Parcelize
data class ImChatMsgListResp(

    val current: Int,
    val records: MutableList<ImChatMsgModel>?,
    val size: Long,
    val total: Long
) : Parcelable
