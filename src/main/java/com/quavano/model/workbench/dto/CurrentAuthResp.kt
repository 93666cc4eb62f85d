/*
 * Holds an optional menu route list and an untyped permission list, both defaulting to null.
 */
package com.quavano.model.workbench.dto

data class CurrentAuthResp(
    val menuRoute: List<MenuRouteVo>? = null,
    val permission: List<Any>? = null
)
