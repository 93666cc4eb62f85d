package com.quavano.model.workbench.dto

/**
 * 工作台-常用功能信息DataResp
 */
data class HrThirdEntranceVo (
    val title: String?,
    val dataList: List<HrThirdEntranceDetailVo>?,
    /**
     * 页签是否展开
     */
    var canChoose: Boolean? = false,
)
