package com.quavano.model.im.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 系统消息模型
 */
@Parcelize
data class SystemMsgContent constructor(
    /**
     * 卡片类型
     */
    val cardTypeE: String,
    /**
     * 应用内容地址
     */
    val appContentUrl: String,
    /**
     * 当前用户所在租户 id
     */
    val tenantId: String? = null,
    /**
     * 列表项（摘要列表项）
     */
    val details: List<SystemMsgCardDetail>?,
    /**
     * 底部按钮/文字
     */
    val expandTextInfo: SystemExpandTextInfo? = null,
) : Parcelable
