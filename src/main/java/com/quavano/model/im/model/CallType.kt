package com.quavano.model.im.model

/**
 * DEFAULT means no state is set yet and is CallEvent's default.
 */
enum class CallType {
    DEFAULT, //未设置状态
    REQUEST, //请求加入
    ACCEPTED, //主动加入或加入成功
    REJECTED, //拒绝
    TIMEOUT, //超时未响应
    HANG_UP, //挂断
    CANCEL, //取消
    CALLING // 已在通话中
}
