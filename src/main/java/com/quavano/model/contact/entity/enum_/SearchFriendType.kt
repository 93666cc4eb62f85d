package com.quavano.model.contact.entity.enum_

/**
@Description: 搜索类别（用于选人点击跳转）
 */
enum class SearchFriendType {

    /**
     * Reordering these constants changes their ordinals.
     */
    COMMON,//普通
    MEMBER,//选人
    CREATE,//建群
}
