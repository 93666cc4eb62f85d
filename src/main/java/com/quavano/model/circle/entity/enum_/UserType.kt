package com.quavano.model.circle.entity.enum_

/**
 * 用户类型
 *
 */
enum class UserType {
    /**
     * Ordinals follow declaration order, so reordering changes ordinal() and comparisons.
     */
    OFFICIAL_ACCOUNT,//官方账号
    USER  //开放用户
}
