/*
 * Holds a group code, latitude and longitude, plus optional city and province codes.
 */
package com.quavano.model.find.body

/**
 * Only cityCode and provinceCode default to null; callers must pass the other fields, possibly as
 * null.
 */
data class IndustryLabReq(
    //分组code
    var groupLabelEnum: String?,
    //纬度
    var latitude: String?,
    //经度
    var longitude: String?,
    var cityCode: String? = null,
    var provinceCode: String? = null
)
