package com.quavano.model.find.body

/**
 * All fields are nullable; cityCode and provinceCode default to null, so callers may omit them.
 */
data class FoundReq(
    //分组code
    var groupLabelEnum: String?,
    //企业名称关键字
    var keyword: String?,
    //筛选标签code
    var labelCode: String?,
    //筛选标签名称
    var labelName: String?,
    //纬度
    var latitude: String?,
    //经度
    var longitude: String?,
    //页码
    var page: Int?,
    //页容量
    var size: Int?,
    var cityCode: String? = null,
    var provinceCode: String? = null
)
