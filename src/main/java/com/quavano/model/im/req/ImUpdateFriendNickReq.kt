package com.quavano.model.im.req

/**
 * 修改好友备注 请求参数
 * @param friendRemark 备注/昵称
 * @param imFriendId 好友 id
 * @param imUserId 当前账号
 */
data class ImUpdateFriendNickReq(
    val friendRemark: String,
    val imFriendId: String,
    val imUserId: String
)
