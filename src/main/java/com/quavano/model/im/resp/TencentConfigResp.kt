package com.quavano.model.im.resp

/**
 * 腾讯IM SDK 初始化配置 Resp
 */
data class TencentConfigResp(
    /**
     *管理员UserId
     */
    val adminIdentifier: String? = null,

    /**
     * UserSig过期时间  单位天
     */
    val expireDay: String? = null,

    /**
     * appId
     */
    val sdkAppId: String? = null
)
