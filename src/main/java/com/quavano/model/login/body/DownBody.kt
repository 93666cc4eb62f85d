package com.quavano.model.login.body

/**
 * 请求接口的 body
 */
data class DownBody(
    val enterpriseId: String
)
