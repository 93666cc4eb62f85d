package com.quavano.model.contact.entity.req

/**
 * 根据手机号搜索
 * */
data class MobileFriendReq(
    var phoneList: MutableList<String>,
)
