package com.quavano.model.circle.entity.enum_

/**
 * 朋友圈查询类型：
 *
 */
enum class CircleType {
    /**
     * Adding or reordering entries shifts ordinal() for every later entry.
     */
    ALL,//全部
    ATTENTION,//关注
    FRIEND,//普通好友
    COLLEAGUE,//同事
    COMPANY//同公司（运营账号）
}
