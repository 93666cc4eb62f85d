/*
 * Second menu level, shaped like MenuRoute except its children are ChildChild, which holds no
 * properties.
 */
package com.quavano.model.common

data class MenuRouteChild(
    val children: List<ChildChild?>? = null,
    val id: Long? = null,
    val menuCode: String? = null,
    val menuOutId: Long? = null,
    val meta: Meta? = null,
    val name: String? = null,
    val path: String? = null,
    val query: String? = null,
    val redirect: String? = null
)
