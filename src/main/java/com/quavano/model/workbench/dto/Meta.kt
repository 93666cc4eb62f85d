package com.quavano.model.workbench.dto

// com.quavano.model.workbench.dto.Meta
data class Meta(
    val locale: String,
    val icon: String? = null,
    val requiresAuth: Boolean,
    val hideInMenu: Boolean,
    val order: Long,
    val menuType: Long
)
