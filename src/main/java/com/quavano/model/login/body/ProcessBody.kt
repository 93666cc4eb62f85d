package com.quavano.model.login.body

/**
 * @param processType 流程类型
 * @param processStep 流程步骤
 * */
data class ProcessBody(
    val paramValue: Map<String, String>,//验证码 ,手机号xxx
    val processStep: Int,
    val processType: Int
)
