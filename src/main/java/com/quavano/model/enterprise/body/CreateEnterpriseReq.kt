package com.quavano.model.enterprise.body

/**
 * 创建团队 请求体
 */
data class CreateEnterpriseReq(
    var province: String = "",
    var city: String = "",
    var area: String = "",
    var location: String = "",
    var name: String = "",
    var country: String = "中国"
)
