package com.quavano.model.enterprise.body

/**
 * 微信 openId 请求体
 */
data class WeixinReq(
    var openId: String
)
