package com.quavano.model.contact.entity.resp

/**
 * 手机好友批量邀请
 */
data class MobileInviteAllResp(
    var isSuccess: Boolean?,//是否成功
    var msg: String,//错误信息
    var phone: String,//请求手机号
)
