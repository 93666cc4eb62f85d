package com.quavano.model.contact.entity.req

/**
 * 我的好友接口
 */
data class MyFriendReq(
    var excludeMemberImGroupId: String?,//群组id
    var imUserId: String?,
    var keyword: String?,
    var isForward: Boolean?,//转发时 传 true
)
