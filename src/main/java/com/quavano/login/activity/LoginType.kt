package com.quavano.login.activity

/**
 * 登录类型
 */
enum class LoginType{
    /**
     * Each entry's comment names its login method. Ordinals change if entries are reordered.
     */
    LOGIN_TYPE_PWD,//密码登录
    LOGIN_TYPE_PHONE_CODE,//验证码登录
    LOGIN_TYPE_DING,//钉钉扫码登录
    LOGIN_TYPE_WECHAT;//微信扫码登录
}
