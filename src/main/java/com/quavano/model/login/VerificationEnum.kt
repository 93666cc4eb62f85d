package com.quavano.model.login

/**
 * Constants stay alphabetical, so inserting one shifts later ordinals, and renaming changes name()
 * and valueOf() results.
 */
enum class VerificationEnum {
    /**
     * 审核通过
     */
    AUDIT_PASS,

    /**
     * 审核拒绝
     */
    AUDIT_REFUSE,

    /**
     * 渠道登录
     */
    CHANNEL_LOGIN,

    /**
     * 邀请登录
     */
    INVITE_LOGIN,

    /**
     * 登录
     */
    LOGIN,

    /**
     * 手机号验证
     */
    PHONE_VALIDATE,

    /**
     * 注册
     */
    REGISTER,

    /**
     * 找回密码
     */
    RETRIEVE_PASSWORD,

    /**
     * 接受成为超级管理员
     */
    SUPER_ACCEPT,

    /**
     * 转移超级管理员
     */
    SUPER_TRANSFER,

    /**
     * 修改了密码
     */
    UPDATE_PASSWORD
}
