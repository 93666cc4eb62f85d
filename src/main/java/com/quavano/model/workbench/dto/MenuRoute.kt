package com.quavano.model.workbench.dto

/**
 * 基础路由模板
 */
data class MenuRoute(
    val id: Long,
    val menuOutId: Long,
    val menuCode: String,
    val meta: Meta,
    val children: List<MenuRouteChild>?
)
