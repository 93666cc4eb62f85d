package com.quavano.model.contact.entity.resp

/**
 * 手机好友批量添加
 */
data class MobileAddAllResp(
    var isSuccessed: Boolean?,//是否成功
    var msg: String,//错误信息
    var imFriendId: String,// im请求id
)
