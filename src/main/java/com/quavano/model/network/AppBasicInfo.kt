package com.quavano.model.network

// 请求参数对象
data class AppBasicInfo(
    var appId: String,//应用id
    var appVersion: String,//应用版本号
    var userAgent: String,//设备信息
    var networkType: Int,//网络类型
    var deviceId: String,//设备id
    var deviceType: Int = 2,//设备类型 0：未知 1：ios 2：android
    var certVersion: Int = 0,//证书序列号 0：v3版本 1：v1版本
    var publicKey: String = "",//公钥证书
    var deviceManufacturer: String = "",//生产厂家
    var deviceModel: String = "" //设备型号
)
