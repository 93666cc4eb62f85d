package com.quavano.model.login.body

/**注册请求体
 * @param mobile 手机号
 * @param verificationCode 验证码
 * @param checkPassWord 重复密码
 * @param uuid AppKey
 * */
data class RegisterRequestBody(
    var checkPassWord: String,
    var mobile: String,
    var passWord: String,
    var uuid: String,
    var verificationCode: String,
    var clientType: String
)
