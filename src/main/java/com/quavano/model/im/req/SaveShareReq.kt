package com.quavano.model.im.req

/**
 * 功能：保存转发数据至服务端
 */
data class SaveShareReq(
    // 转发渠道
    val type: String,
    // 转发目标
    val target: String,
    // 转发内容(业务包含个人、企业、动态)
    val content: Any?
)
