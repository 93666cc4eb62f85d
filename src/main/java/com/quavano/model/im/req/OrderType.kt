package com.quavano.model.im.req

/**
 * 功能：消息获取排序方式，0 按时间从老到新，1 按时间从新到老
 */
enum class OrderType(val orderType: Int) {
    /**
     * Codes come from orderType, not ordinal, so reordering entries keeps them stable.
     */
    MSG_OLD(0),
    MSG_NEW(1)
}
