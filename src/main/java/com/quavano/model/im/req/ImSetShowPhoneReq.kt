package com.quavano.model.im.req

/**
 * 设置是否显示手机号 请求参数
 * @param imFriendId 联系人
 * @param imUserId 操作人
 * @param isShowPhone 是否显示手机号
 */
data class ImSetShowPhoneReq(
    val imFriendId: String,
    val imUserId: String,
    val isShowPhone: Boolean
)
