/*
 * Settings held by the meta property of MenuRoute and MenuRouteChild; every field defaults to
 * null.
 */
package com.quavano.model.common

data class Meta(
    val hideInMenu: Boolean? = null,
    val icon: String? = null,
    val locale: String? = null,
    val menuType: Long? = null,
    val order: Long? = null,
    val requiresAuth: Boolean? = null
)
