package com.quavano.model.workbench.dto

/**
 * 人事中台快速入口列表
 */
data class HrQuicklyEntranceResp(
    val title: String?,
    val dataList: List<HrSubEntranceVo>?
)
