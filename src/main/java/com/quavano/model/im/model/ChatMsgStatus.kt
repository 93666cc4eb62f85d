package com.quavano.model.im.model

/**
 * DELETED marks a recalled message; WAIT holds back its display.
 */
enum class ChatMsgStatus {
    SEND_SUCCEED,//发送成功
    SENDING,//发送中
    SEND_FAIL,//发送失败
    DELETED,//撤回该信息
    WAIT,//延迟显示
}
