/*
 * Filter item keyed by id and parentId, with mutable selection and title flags.
 */
package com.quavano.model.workbench.dto

data class FilterVo(
    val id: String,
    val parentId: String,
    val label: String,
    val orderNum: Int?,
    var isSelect: Boolean = false,
    var isTitle: Boolean = false
)
