package com.quavano.model.circle.entity.req

/**
 * @description: 通知请求类
 */
data class NoticeReq(
    var limit: Int?,
    var offset: String?,
    var messageTypeEnumE: String? = null
)
