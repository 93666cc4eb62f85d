package com.quavano.model.login.body

/**
 * 企业的 name list body
 */
data class EntListBody(
    val name: String,
    val page: Int,
    val size: Int
)
