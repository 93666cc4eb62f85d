/*
 * Paged employee query filtered by name and department IDs; size defaults to 20.
 */
package com.quavano.model.oa.body

data class AdminEmployeeBody(
    var size: Int = 20,
    var page: Int,
    var name: String = "",
    // 按部门筛选
    var deptIds: List<String>
) {
}
