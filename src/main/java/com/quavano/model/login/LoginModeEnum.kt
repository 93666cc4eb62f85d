package com.quavano.model.login

/**
 * Alphabetical except the last; inserting elsewhere shifts every later ordinal.
 */
enum class LoginModeEnum {
    //企业微信登录
    CORP_WEIXIN,

    //钉钉快速登录
    DINGDING,

    //手机验证码快速登录
    MOBILE_CODE_FAST,

    //用手机本身的号码一键登录
    ONE_CLICK,

    //密码登录
    PASSWORD,

    //token 登录
    TOKEN,

    //验证码登录
    VERIFICATION_CODE,

    //微信登录
    WECHAT,

    //微信快速登录
    WECHAT_FAST,

    //原生手机验证码快速登录
    NATIVE_MOBILE_CODE_FAST
}
