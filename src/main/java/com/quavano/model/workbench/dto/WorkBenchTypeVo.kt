package com.quavano.model.workbench.dto

/**
 * The snake_case property names are the field names used when this is serialized, so renaming one
 * changes that mapping.
 */
data class WorkBenchTypeVo(
    val todo_item: List<WorkBenchFilterVo>,
    val finish_item: List<WorkBenchFilterVo>,
    val apply_item: List<WorkBenchFilterVo>,
    val copy_item: List<WorkBenchFilterVo>
)
