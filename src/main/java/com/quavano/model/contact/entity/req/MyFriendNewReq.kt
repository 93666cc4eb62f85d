package com.quavano.model.contact.entity.req

/**
 * 我的好友接口
 */
data class MyFriendNewReq(
    var excludeMemberImGroupId: String?,//群组id
    var existImGroupId: String? = null,//已存在群组id
    var imUserId: String?,
    var keyword: String?,
    var page: Int,
    var size: Int,
    var isForward: Boolean?,//转发时 传 true
)
