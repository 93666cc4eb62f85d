package com.quavano.model.workbench.dto

// com.quavano.model.workbench.dto.MenuRouteVo
data class MenuRouteVo(
    val children: List<MenuRouteChildVo>? = null,
    val id: Long? = null,
    val menuCode: String? = null,
    val menuOutId: Long? = null,
    val meta: Meta? = null,
    val name: String? = null,
    val path: String? = null,
    val query: String? = null,
    val redirect: String? = null
)
