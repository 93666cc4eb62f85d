package com.quavano.model.workbench.dto

/**
 * 待办工作台分页查询的响应数据
 */
data class TodoWorkBenchResp(
    val records: List<TodoWorkBenchVo>, // 结果列表
    val total: Long, // 记录总数
    val size: Int, // 每页大小
    val current: Int, // 当前页
)

/**
 * Drops subtitles whose text is null or empty.
 */
fun List<TodoWorkBenchSubTitleVo>.toFilterList():List<TodoWorkBenchSubTitleVo>{
    return this.filter { !it.text.isNullOrEmpty() }.toMutableList()
}

/**
 * Keeps only buttons whose showType is exactly ALL or APP_ONLY.
 */
fun List<com.quavano.model.workbench.dto.Button>.toBtnFilterList(): List<com.quavano.model.workbench.dto.Button> {
    return this.filter { it.showType=="ALL"||it.showType=="APP_ONLY" }.toMutableList()
}
