package com.quavano.model.contact.entity.enum_

/**
@Description: 创建群聊时的角色
 */
enum class MemberType {
    /**
     * compareTo follows this order, with LEADER first and MEMBER last.
     */
    LEADER,//群主
    MANAGER,//群管理员
    MEMBER
}
