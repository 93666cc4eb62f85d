/*
 * Holds four mutable lists of WorkBenchFilterVo filter options, one per item category.
 */
package com.quavano.model.workbench.dto

data class WorkBenchTypeVo(
    val todo_item: MutableList<WorkBenchFilterVo>,
    val finish_item: MutableList<WorkBenchFilterVo>,
    val apply_item: MutableList<WorkBenchFilterVo>,
    val copy_item: MutableList<WorkBenchFilterVo>
)
