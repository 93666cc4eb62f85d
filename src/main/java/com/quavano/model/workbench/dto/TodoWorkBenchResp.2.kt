package com.quavano.model.workbench.dto

fun List<TodoWorkBenchSubTitleVo>.toFilterList():List<TodoWorkBenchSubTitleVo>{
    return this.filter { !it.text.isNullOrEmpty() }.toMutableList()
}

fun List<com.quavano.model.workbench.dto.Button>.toBtnFilterList(): List<com.quavano.model.workbench.dto.Button> {
    // Only ALL or APP_ONLY buttons remain; a null showType is dropped.
    return this.filter { it.showType=="ALL"||it.showType=="APP_ONLY" }.toMutableList()
}
