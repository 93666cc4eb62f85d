package com.quavano.model.workbench.dto

/**
 * 详情
 */
data class HrThirdEntranceDetailVo (
    val title: String,
    val iconUrl: String,
    val path: String,
    var select: Boolean? = false,
    /**
     * 页签展开展示透传id
     */
    val id: String? = null,
)
