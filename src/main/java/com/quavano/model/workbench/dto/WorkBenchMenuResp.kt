/*
 * Menu response whose first route's children become WorkBenchMenuVo items.
 */
package com.quavano.model.workbench.dto

data class WorkBenchMenuResp(
    val menuRoute: List<MenuRoute>?,
    val permission: List<Any>
)

fun WorkBenchMenuResp.getMenuList(): List<WorkBenchMenuVo>? {
    /**
     * Null when menuRoute is null or empty, or the first route has no children; later routes are
     * ignored.
     */
    return menuRoute?.getOrNull(0)?.children?.map {
        // A missing child, meta or locale gives an empty title; a missing menuOutId gives id 0.
        WorkBenchMenuVo(it?.meta?.locale ?: "", it?.menuOutId ?: 0)
    }
}
