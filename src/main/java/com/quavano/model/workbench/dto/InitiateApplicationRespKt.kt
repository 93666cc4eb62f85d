/*
 * Maps application entries to icon views, and lists category titles in order, using an empty
 * string for a null title.
 */
package com.quavano.model.workbench.dto

/**
 * 可选常用功能-业务对象转化
 */
fun List<ApplicationVo>.convert(): List<WygIconVo> = this.map {
    WygIconVo(
        iconUrl = it.iconUrl,
        title = it.title,
        path = it.path,
    )
}

/**
 * 发起申请标题分页
 */
fun List<InitiateApplicationVo>.getTitleList(): List<String> = this.map { it.title ?: "" }
