/*
 * Maps a menu child to a third-party entry titled by productName. Each menuRoute item gives a
 * detail built from locale, icon and name, blank when missing. With no routes, dataList stays
 * null.
 */
package com.quavano.model.workbench.dto

/**
 * 第三方应用
 */
fun WorkBenchMenuChildVo.convert(): HrThirdEntranceVo {
    var detailVo:MutableList<HrThirdEntranceDetailVo>? = null
    if (currentAuthResp?.menuRoute != null){
        detailVo = currentAuthResp.menuRoute.map { HrThirdEntranceDetailVo(
            title = it?.meta?.locale ?: "",
            iconUrl = it?.meta?.icon ?: "",
            path = it?.name ?: "",
        )}.toMutableList()
    }
    return HrThirdEntranceVo(
        title = productName,
        dataList = detailVo,
    )
}
