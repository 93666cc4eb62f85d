package com.quavano.model.enterprise.dto

/**
 * 邀请注册响应参数
 */
data class InviteRegisterResp(
    val inviteCode: String,//邀请码
    val inviteStatus: Long,//邀请状态
    val mobile: String,//手机号
    val msg: String//响应消息
)
