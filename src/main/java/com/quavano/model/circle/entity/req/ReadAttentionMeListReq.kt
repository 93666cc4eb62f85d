package com.quavano.model.circle.entity.req

/**
 * @description: 读取关注我的人列表
 */
data class ReadAttentionMeListReq(
    var idList: MutableList<String>? = null
)
