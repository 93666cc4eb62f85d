/*
 * Element of HrQuicklyEntranceResp.dataList, holding a nullable title and a nullable
 * HrThirdEntranceVo list.
 */
package com.quavano.model.workbench.dto

data class HrSubEntranceVo(
    val title: String?,
    val dataList: List<HrThirdEntranceVo>?
)
