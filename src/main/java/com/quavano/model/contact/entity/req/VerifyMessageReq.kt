package com.quavano.model.contact.entity.req

/**
 * 验证消息分页；type 为 null 时不按类型筛选
 */
data class VerifyMessageReq(
    var type: Int?,
    var status: Int?,
    var keyword: String?,
    var page: Int,
    var size: Int
)
