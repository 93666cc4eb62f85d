package com.quavano.model.circle.entity.req

/**
 * @description: 我的动态请求Bean
 */
data class MyCircleReq(
    //记录条数
    var limit: Int?,
    //当前页
    var offset: String? = null,
    //上一次请求的最后一个id
    var lastId: String? = null,
    //动态类别
    val type: Int? = null,
    //用户id
    val targetUserId: String? = null,
    //搜索关键字
    val keyword: String? = null,
    //用户id
    val userId: String? = null
)
