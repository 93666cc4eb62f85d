package com.quavano.model.contact.entity.resp

/**
 * 通讯录 - 拉取朋友列表
 */
data class MyFriendPageResp(
    val current: Int,
    val records: List<MyFriendResp>,
    val size: Long,
    val total: Long,

)
