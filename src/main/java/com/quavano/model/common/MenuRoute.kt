/*
 * Top level of a menu tree whose children are MenuRouteChild entries; every property is nullable
 * and defaults to null.
 */
package com.quavano.model.common

data class MenuRoute(
    val children: List<MenuRouteChild?>? = null,
    val id: Long? = null,
    val menuCode: String? = null,
    val menuOutId: Long? = null,
    val meta: Meta? = null,
    val name: String? = null,
    val path: String? = null,
    val query: String? = null,
    val redirect: String? = null
)
