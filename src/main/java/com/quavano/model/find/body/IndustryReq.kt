package com.quavano.model.find.body

/**
 * Describe:获取推荐行业列表请求体
 */
data class IndustryReq(
    var size : Int?,
    var latitude : String?,
    var longitude: String?,
    var cityCode : String? = null,
    var provinceCode : String? = null
)
