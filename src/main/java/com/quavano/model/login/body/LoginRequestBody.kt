package com.quavano.model.login.body

/**登录请求体
 * @param account 账号（手机号/邮箱）
 * @param certificate 密码
 * @param loginModeEnum 登录类型
 * @param uuid AppKey
 * */
data class LoginRequestBody(
    var account: String,
    var certificate: String? = null,
    val loginModeEnum: String,
    var uuid: String,
    var clientType: String,
    var accessToken: String? = null
)
