/*
 * Carries a nullable list of menu routes and an untyped permission list.
 */
package com.quavano.model.common

data class BossSonMenuResp(
    val menuRoute: List<MenuRoute?>? = null,
    val permission: List<Any?>? = null
)
