package com.quavano.model.im.model

/**
 * valueOf matches these names exactly, so renaming a constant changes the text it accepts.
 */
enum class ResponseType {
    REQUEST, //请求
    CLOSE, //关闭
    REJECTED, //拒绝接听
    CALLING  //正在通话
}
