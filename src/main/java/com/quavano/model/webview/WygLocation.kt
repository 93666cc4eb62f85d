package com.quavano.model.webview

/**
 * Fields are nullable but default to 0.0 or empty, so null only appears when set explicitly.
 */
data class WygLocation(
    var latitude: Double? = 0.0,  //纬度
    var longitude: Double? = 0.0,  //经度
    var address: String? = "",  // 详细地址
    var country: String? = "", //国家
    var province: String? = "", //省
    var city: String? = "", //市
    var area: String? = "", //区
    var street: String? = "" //街道
)
