package com.quavano.model.login.body

/**
 * 按企业名称分页查询的 body
 */
data class EntNameBody(
    val companyName: String,
    val page: Int = 1,
    val size: Int = 20
)
