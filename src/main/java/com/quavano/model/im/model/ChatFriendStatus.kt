package com.quavano.model.im.model

/**
 * NORMAL is the only status whose meaning allows both sides to communicate.
 */
enum class ChatFriendStatus {
    NONACTIVATED,//对方未激活账号
    NORMAL,//正常 可沟通
    FORBID,//禁用
    CANCEL,//注销
    CHAT_DELETE,//会话不存在，被删除了
    DIFF_TENANT_FRIEND,//只是外部联系人，不可聊天
    PRIVATED,//聊天不可用，创建时已屏蔽过对方了，若是在聊天会话详情页中，是则是互相屏蔽
    MY_BLACK,//我把对方加入了黑名单 对方把我删除了
    MY_REJECT_MSG,//开启拒绝接收信息后 对方所有的消息我都不用收到
}
