/*
 * Pairs a nullable category title with its nullable list of application entries.
 */
package com.quavano.model.workbench.dto

data class InitiateApplicationVo (
    val title: String?, // 归类标题
    val dataList: List<ApplicationVo>?,
)
