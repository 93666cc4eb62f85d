package com.quavano.model.im.req

/**
 * 修改群内昵称 请求参数
 * @param groupRemark 群内昵称
 * @param imGroupId 群聊id
 * @param imUserId 当前登录用户id
 */
data class ImUpdateNickInGroupReq(
    val groupRemark: String,
    val imGroupId: String,
    val imUserId: String
)
