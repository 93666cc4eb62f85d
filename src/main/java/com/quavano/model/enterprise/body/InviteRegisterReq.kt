package com.quavano.model.enterprise.body

/**
 * 邀请码注册 请求体
 */
data class InviteRegisterReq(
    var inviteCode: String
)
