package com.quavano.model.login.body

/**
 * Only rid must be non-null; deviceManufacture can be null but has no default.
 */
data class JPushRegBody(
    var rid: String, // 极光 rid
    var deviceManufacture: String?, // 设备厂商
    var deviceInfo: String? = null, // 设备名称\型号
    var androidIosVersion: String? = null, // 安卓版本
    var macInfo: String? = null, // mac地址
    var systemInfo: String? = null, // 系统版本号
    var appId: String? = null, // 应用包名
    var simInfo: String? = null, // sim卡信息
)
