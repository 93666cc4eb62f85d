package com.quavano.model.im.model

/**
 * 操作类型
 */
enum class AdminType {
    // 普通
    COMMON,
    // 添加管理
    ADD,
    // 转移管理
    TRANSFER
}
