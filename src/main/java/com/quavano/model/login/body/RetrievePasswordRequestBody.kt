/*
 * Holds the fields of a password-retrieval request; every field defaults to an empty string.
 */
package com.quavano.model.login.body

data class RetrievePasswordRequestBody(
    // 确认密码
    var checkPassWord: String = "",
    // 用户手机号
    var mobile: String = "",
    // 密码
    var passWord: String = "",
    // uuid
    var uuid: String  = "",
    // 验证码
    var verificationCode: String  = "",
)
