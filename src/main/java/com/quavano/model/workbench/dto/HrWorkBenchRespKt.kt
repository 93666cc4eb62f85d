package com.quavano.model.workbench.dto

/**
 * 可选常用功能-业务对象转化
 */
fun HrThirdEntranceDetailVo.convert(): WygIconVo =
     WygIconVo(
        iconUrl = iconUrl,
        title = title,
        path = path,
        select = select,
        id = id
    )

/**
 * 可选数据统计起业务对象转化
 */
fun StatisticsEntranceVo.convertToTextVo(): WygTextVo = WygTextVo(title = title, subTitle = text, detailUrl = path)
