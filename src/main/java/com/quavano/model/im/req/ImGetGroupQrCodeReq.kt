package com.quavano.model.im.req

/**
 * @param id           群组id  或  用户id
 * @param type         GROUP-群组 ; PERSONAL-个人
 *
 */
data class ImGetGroupQrCodeReq(
    val id: String,
    val type: String
)
