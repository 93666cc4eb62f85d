package com.quavano.model.contact.entity.req

/**
 * Only channel and imFriendId are required; every other field may be null.
 */
data class AddFriendMessageReq(
    var channel: String, //来源渠道,wx_applet:微信小程序, APP:手机APP, PC:电脑端
    var content: String?, //验证消息
    var friendRemark: String?, //好友(群)备注
    var imFriendId: String, //好友(群)id
    var imUserId: String?, //当前用户id
    var isTop: Boolean?, // 是否置顶
    var phone: Boolean?, //是否有手机号
)
