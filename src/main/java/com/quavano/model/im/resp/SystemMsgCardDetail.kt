package com.quavano.model.im.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 系统消息卡片的列表项 / 可选操作项
 * @param content 展示文字
 * @param url 跳转地址
 * @param canClick 是否可选，null 视为可选
 */
@Parcelize
data class SystemMsgCardDetail(
    val content: String? = null,
    val url: String? = null,
    val canClick: Boolean? = null
) : Parcelable
