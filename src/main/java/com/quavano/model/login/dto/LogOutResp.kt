package com.quavano.model.login.dto

//用户信息
data class LogOutResp(
    val mobile: String,
    val openId: String,
    val setPassWord: String,
    val status: String,
    val unionId: String
)
