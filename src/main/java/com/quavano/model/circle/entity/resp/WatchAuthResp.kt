package com.quavano.model.circle.entity.resp

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 动态可见范围选项
 * @param title 名称
 * @param subTitle 说明
 * @param visibleType 可见类型
 * @param select 是否选中
 */
@Parcelize
data class WatchAuthResp(
    val title: String?,
    val subTitle: String?,
    val visibleType: Int,
    var select: Boolean = false
) : Parcelable
