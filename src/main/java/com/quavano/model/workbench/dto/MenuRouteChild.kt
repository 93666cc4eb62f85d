package com.quavano.model.workbench.dto

/**
 * 叶子页面Child基础路由模板
 */
data class MenuRouteChild(
    val id: Long,
    val menuOutId: Long?,
    val menuCode: String,
    val meta: Meta?
)
