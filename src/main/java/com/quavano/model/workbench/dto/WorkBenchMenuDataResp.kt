package com.quavano.model.workbench.dto

/**
 * 第三方应用
 */
fun WorkBenchMenuChildVo.convert(): HrThirdEntranceVo {
    var detailVo:MutableList<HrThirdEntranceDetailVo>? = null
    // data stays null, not empty, when there is no route list. Null routes or meta become empty
    // strings.
    if (currentAuthResp?.menuRoute != null){
        detailVo = currentAuthResp.menuRoute.map { HrThirdEntranceDetailVo(
            name = it?.meta?.locale ?: "",
            icon = it?.meta?.icon ?: "",
            routeName = it?.name ?: "",
        )}.toMutableList()
    }
    return HrThirdEntranceVo(
        name = productName,
        data = detailVo,
    )
}
