package com.quavano.model.contact.entity.enum_

/**
@Description: 选群使用类型
 */
enum class GroupType {
    /**
     * This type shares COMMON, FORWARD and SELECT names with OrganizationType and FriendType, but
     * the enums are separate types.
     */
    COMMON,//--选群界面
    FORWARD,//--分享
    SELECT;//--选人
}
