package com.quavano.model.enterprise.body

/**
 * 添加团队信息 请求体
 */
data class AddEnterpriseReq(
    var name: String = "",
    var reason: String = "",
    var tenantId: String = ""
)
