package com.quavano.model.workbench.dto

/**
 * 待办工作台筛选栏参数vo
 */
data class TodoWorkBenchFilterVo(
    val id: String?, // 选项值
    val title: String?,
)
