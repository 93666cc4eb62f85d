package com.quavano.model.circle.entity.resp

/**
 * 服务号热门资讯
 */
data class ServiceTrendListResp (
    val list: List<TrendResp>?,
    //翻页参数
    val nextOffset: String?,
    //服务器时间
    val requestTime: String?
)
