package com.quavano.model.workbench.dto

// com.quavano.model.workbench.dto.MetaVo
data class MetaVo(
    val hideInMenu: Boolean? = null,
    val icon: String? = null,
    val locale: String? = null,
    val menuType: Long? = null,
    val order: Long? = null,
    val requiresAuth: Boolean? = null
)
