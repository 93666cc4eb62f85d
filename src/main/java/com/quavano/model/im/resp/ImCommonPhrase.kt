package com.quavano.model.im.resp

/**
 * 常用语 开关  id
 */
data class ImCommonPhrase(
    var content: String,
    val id: String,
    val imUserId: String,
    val userId: String,

    var expand: Boolean = false

)
