/*
 * Holds an app classification and converts it into an HrThirdEntranceVo, mapping each child entry
 * into an HrThirdEntranceDetailVo.
 */
package com.quavano.model.workbench.dto

data class WorkBenchApplyResp(
    val classifyId: String? = null,
    val list: List<ApplyChildVo>? = null,
    val classifyName: String? = null,
    var canChoose: Boolean? = false
)

/**
 * 转换成分类父类对象
 * @return HrThirdEntranceVo
 */
fun WorkBenchApplyResp.convert(): HrThirdEntranceVo {
    val mClassName = classifyName
    /**
     * Null child names, icons and paths become empty strings, while a null list stays null instead
     * of becoming empty.
     */
    val mApplyList = list?.map { mApplyChildVo ->
        HrThirdEntranceDetailVo(
            mApplyChildVo.name ?: "",
            mApplyChildVo.iconUrl ?: "",
            mApplyChildVo.pagePath ?: "",
            mApplyChildVo.select,
            mApplyChildVo.id.toString()
        )
    }
    return HrThirdEntranceVo(mClassName, mApplyList,canChoose)
}
