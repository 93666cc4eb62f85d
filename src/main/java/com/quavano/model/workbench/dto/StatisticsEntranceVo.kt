/*
 * One statistics entry; title may be null, while subtitle text, path and parameter are required.
 */
package com.quavano.model.workbench.dto

data class StatisticsEntranceVo(
    val title: String?,// 类型
    val text: String,// 小标题
    val path: String,
    val parameter: String,// 跳转路由后面的参数，拼接 /pages/sendCar/flux_c_list/index?type=otd&plan_type=TMS
)
