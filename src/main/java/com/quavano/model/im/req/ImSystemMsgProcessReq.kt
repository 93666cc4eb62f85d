package com.quavano.model.im.req

import com.quavano.model.im.resp.SystemMsgCardDetail

/**
 * 请求参数
 * @param msgId 系统消息 id
 * @param footer 系统消息的选择
 */
data class ImSystemMsgProcessReq(
    val msgId: String,
    val footer: SystemMsgCardDetail
)
