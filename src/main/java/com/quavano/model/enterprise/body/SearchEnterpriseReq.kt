package com.quavano.model.enterprise.body

/**
 * 搜索团队 请求体
 */
data class SearchEnterpriseReq(
    val name: String,
    val page: Int,
    val size: Int
)
