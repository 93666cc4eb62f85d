/*
 * Statistics section: an optional title and its optional list of entries.
 */
package com.quavano.model.workbench.dto

data class WorkBenchStatisticsResp(
    val title: String?,
    val dataList: List<StatisticsVo>?
)
