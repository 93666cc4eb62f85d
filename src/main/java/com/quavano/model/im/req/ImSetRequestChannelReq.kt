package com.quavano.model.im.req

/**
 * 添加好友来源 请求参数
 * @param imUserId 登录 im 的id
 * @param requestChannels 可添加的渠道选择
 */
data class ImSetRequestChannelReq(
    val imUserId: String,
    val requestChannels: List<String>
)
