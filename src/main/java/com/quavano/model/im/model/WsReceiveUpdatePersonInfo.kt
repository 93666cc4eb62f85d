package com.quavano.model.im.model

import com.quavano.model.contact.entity.resp.StatusResp

/**
 * 好友个人状态更新（socket 推送）
 */
data class WsReceiveUpdatePersonInfo(
    val imUserId: String? = null,
    val userPersonalStatusInfo: StatusResp? = null
)
