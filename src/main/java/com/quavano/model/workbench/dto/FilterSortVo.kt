/*
 * Sort option with a fixed label and a mutable selection flag, unselected by default.
 */
package com.quavano.model.workbench.dto

data class FilterSortVo(
    val label: String,
    var isSelect: Boolean = false
)
