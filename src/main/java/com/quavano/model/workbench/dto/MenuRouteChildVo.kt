package com.quavano.model.workbench.dto

// com.quavano.model.workbench.dto.MenuRouteChildVo
data class MenuRouteChildVo(
    val id: Long? = null,
    val menuCode: String? = null,
    val menuOutId: Long? = null,
    val meta: MetaVo? = null,
    val name: String? = null,
    val path: String? = null,
    val query: String? = null,
    val redirect: String? = null
)
