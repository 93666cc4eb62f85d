package com.quavano.model.find.body

/**
 * Describe:查询时下资源可申请次数请求体
 */
data class ResourcesRemainReq(
    var resourcesList : List<String>,
    var tenantId : Long
)
