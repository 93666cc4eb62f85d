package com.quavano.model.workbench.dto

/**
 * 工作台-常用功能信息Resp
 */
data class HrWorkBenchResp (
    // 快捷入口
    val quickEntrances: HrQuicklyEntranceResp?,
    // 数据统计
    val statistics: WorkBenchStatisticsResp?
)
