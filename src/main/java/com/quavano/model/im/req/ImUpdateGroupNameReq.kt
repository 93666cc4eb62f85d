package com.quavano.model.im.req

/**
 * 修改群备注 请求参数
 * @param groupName 群备注
 * @param imGroupId 群聊id
 * @param imUserId 当前登录用户id
 */
data class ImUpdateGroupNameReq(
    val groupName: String,
    val imGroupId: String,
    val imUserId: String
)
