package com.quavano.model.im.model

/**
 * Only CONNECT_SUCCESS is connected; CONNECTING is pending, the others are unavailable states.
 */
enum class ImConnectStatus {
    CONNECT_SUCCESS,//成功
    CONNECTING,//连接中
    CONNECT_FAIL,//连接失败
    CONNECT_BUSY,//繁忙
    CONNECT_NO_ASSISTANT,//无可用客服
    CONNECT_PRIVATE_OFFLINE//私聊人下线了
}
