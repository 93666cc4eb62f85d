package com.quavano.model.contact.entity.resp

/**
 * 好友搜索实体
 */
data class CreateFriendResult(
    val current : Int? = null,
    val records : List<MyFriendResp>? = null,
    val size : Int? = null,
    val total : Int? = null
)
