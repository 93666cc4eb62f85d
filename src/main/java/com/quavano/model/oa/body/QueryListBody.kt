/*
 * Page, size and start/end times held as integer lists, none defaulted.
 */
package com.quavano.model.oa.body

data class QueryListBody(
    val page: Int,
    val size: Int,
    val startTime: List<Int>,
    val endTime: List<Int>
) {
}
