package com.quavano.model.workbench.dto

/**
 * 首页工作执行统计
 */
data class StatisticsVo(
    val title: String,
    val isSkip: Boolean,
    val path: String,
    val dataList: List<StatisticsEntranceVo>
)
